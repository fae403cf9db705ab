/*
 * Gives out paper voucher items and redeems them for console commands. On enable it reads a list
 * of "name:command" entries and a chat prefix from the config. The voucher command matches its
 * second argument against the entry names, ignoring case, and gives the named online player a
 * paper item whose name and lore come from config templates. When a player right-clicks while
 * holding paper whose lore matches the configured lore, the item's display name is stripped of
 * colour and compared exactly with each entry name. Each match runs its command from the console,
 * takes one item from the held stack, and sends messages.
 */
package me.rensano.RankVoucher;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	/**
	 * Each entry is split on ":". Part 0 is the voucher name and part 1 is the command. For
	 * example, "vip:rank <user> vip" gives the name "vip" and the command "rank <user> vip".
	 */
	private List<String> tokens;
	private String prefix;
	String tokenEntry;
	String[] tokenParts;
	String tokenNames;
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Copying defaults and then saving writes the default keys into the saved config before
		// the values below are read.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		this.tokens = this.getConfig().getStringList("tokens");
		// Each "&" becomes the section sign, so colour codes in the prefix work when it is put in
		// front of the messages.
		this.prefix = this.getConfig().getString("prefix").replaceAll("&", "\u00a7");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("rankvoucher.allow")) {
			sender.sendMessage("&4You do not have permission to use this command.");
			return false;
		}
		if (cmd.getName().equalsIgnoreCase("voucher")) {
			if(args.length == 0) {
				sender.sendMessage("&c/voucher [player] [voucher]");
				return false;
			}
			if(args.length != 2) {
				sender.sendMessage("&cError: &7Please select a player!");
				return false;
			}
			Player target = Bukkit.getPlayerExact(args[0]);
			if(target == null) {
				sender.sendMessage("&cError: &7Player is not online.");
				return false;
			}
			for(int i = 0; i < tokens.size(); i++) {
				String[] tokenstring;
				tokenstring = tokens.get(i).split(":");
				String token = tokenstring[0];
				// A lower-case compare lets "VIP" select the entry "vip". The item is still named
				// with the configured spelling, which redemption later compares exactly.
				if(args[1].toLowerCase().equals(token.toLowerCase())) {
					ItemStack item = new ItemStack(Material.PAPER);
					ItemMeta meta = item.getItemMeta();
					// "<name>" in the item.name template becomes the voucher name. Colour codes
					// are translated here and stripped again when the voucher is clicked.
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("item.name").replace("<name>", token)));
					meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("item.lore"))));
					item.setItemMeta(meta);
					target.getInventory().addItem(item);
					target.sendMessage(prefix + " " + "&6You have received a voucher!");
					sender.sendMessage(prefix + " " + "&6Voucher has been sent.");
					return true;
				}
			}
			sender.sendMessage("&cThat is not a voucher! Type /listvouchers to list vouchers!");
		}
		if (cmd.getName().equalsIgnoreCase("listvouchers")) {
			for(int i = 0; i < tokens.size(); i++) {
				tokenEntry = tokens.get(i);
				tokenParts = tokenEntry.split(":");
				// The first name starts the string and later names follow after ", ", giving for
				// example "vip, mvp".
				if (i == 0) {
					tokenNames = tokenParts[0];
				}
				else {
					tokenNames += ", " + tokenParts[0];
				}
			}
			sender.sendMessage("&cTokens: &f" + tokenNames);
			return true;
		}
		return false;
	}
	@EventHandler
	public void onVoucherClick(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_AIR 
		        || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			if(player.getInventory().getItemInHand().getType() != Material.PAPER) {
				return;
			}
			if(!hasVoucherLore(player.getInventory().getItemInHand().getItemMeta())) {
				return;
			}
			// Every entry is checked and the loop does not stop after a match.
			for(int i = 0; i < tokens.size(); i++) {
				String[] tokenstring;
				tokenstring = tokens.get(i).split(":");
				String token = tokenstring[0];
				
				// "<user>" becomes the clicking player's name, so "rank <user> vip" for a player
				// named Alex runs "rank Alex vip".
				String command = tokenstring[1].replaceAll("<user>", player.getName());
				String item = player.getItemInHand().getItemMeta().getDisplayName();
				item = ChatColor.stripColor(item);
				if(token.equals(item)) {
					Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
					// A single item is removed by clearing the hand. A larger stack loses one, so
					// 3 becomes 2.
					if(player.getInventory().getItemInHand().getAmount() == 1) {
						player.getInventory().setItemInHand(null);
					}
					else {
						player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
					}
					Bukkit.broadcastMessage(prefix + " " + this.getConfig().getString("broadcast").replaceAll("&", "\u00a7").replaceAll("<user>", player.getName()).replaceAll("<voucher>", token));
					player.sendMessage(prefix + " " + this.getConfig().getString("message").replaceAll("&", "\u00a7").replaceAll("<user>", player.getName()).replaceAll("<voucher>", token));
				}
			}
		}
	}

	/**
	 * Returns true only when the meta has lore equal to a one-line list built from item.lore,
	 * translated the same way the voucher command builds it. A null meta or an item with no lore
	 * returns false.
	 */
	private boolean hasVoucherLore(ItemMeta meta) {
		if(meta == null || !meta.hasLore()) {
			return false;
		}
		List<String> expected = Arrays.asList(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("item.lore")));
		return expected.equals(meta.getLore());
	}
}
