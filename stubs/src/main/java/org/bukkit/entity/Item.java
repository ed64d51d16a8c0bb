// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(String name, Location location, ItemStack stack) {
		super(name, location);
		this.stack = stack;
	}

	public ItemStack getItemStack() { return stack; }
	public String toString() { return super.toString() + " " + stack; }
}
