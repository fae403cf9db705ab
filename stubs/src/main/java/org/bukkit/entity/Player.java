// Bukkit API stand-in: a player is its own inventory, slot 0 the hand.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private ItemStack[] slots = new ItemStack[36];
	public Player(String name, boolean op) { super(name, op); }
	public Player getInventory() { return this; }
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }
	public void setItemInHand(ItemStack item) { slots[0] = item; }

	/**
	 * When the inventory is full, the item is dropped without notice; Bukkit's addItem returns the
	 * leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) if (slots[i] == null) { slots[i] = item; return; }
	}
}
