// Bukkit API stand-in.
package org.bukkit.command;

public class CommandSender {
	private String name;
	private boolean op;
	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	/**
	 * Ignores which permission is asked and returns the op flag; Bukkit checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
