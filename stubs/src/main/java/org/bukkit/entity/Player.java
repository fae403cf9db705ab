// Bukkit API stand-in: a player is its own 36-slot inventory, slot 0 the hand.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private String name;
	private boolean op;
	private ItemStack[] slots = new ItemStack[36];
	public Player(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
	public Player getInventory() { return this; }
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }

	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) if (slots[i] == null) { slots[i] = item; return; }
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) if (slots[i] == item) slots[i] = null;
	}
}
