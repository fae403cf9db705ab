// Bukkit server stand-in: runs plugin.yml's main class on lines from standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static final List<Listener> listeners = new ArrayList<>();
	public static Bukkit getServer() { return new Bukkit(); }
	public static Player getPlayerExact(String name) { return players.get(name); }
	public static void broadcastMessage(String message) { System.out.println(message); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Ignores the plugin argument, unlike Bukkit, which ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public CommandSender getConsoleSender() { return new CommandSender("CONSOLE", true); }
	/**
	 * Only prints the command line; Bukkit would run the command.
	 */
	public void dispatchCommand(CommandSender sender, String command) { System.out.println(sender.getName() + ": /" + command); }

	public static void main(String[] args) throws Exception {
		String main = new JavaPlugin.FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			if (words.length < 2) continue;
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, Arrays.asList(args).contains(name)));
			if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				plugin.onCommand(words[0].equals("CONSOLE") ? getServer().getConsoleSender() : player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
				continue;
			}
			for (Listener listener : listeners) for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerInteractEvent(player, Action.valueOf(words[1])));
		}
	}
}
