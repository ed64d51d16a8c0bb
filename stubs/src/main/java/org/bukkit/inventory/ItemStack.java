// Bukkit API stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	/**
	 * Gives meta even for AIR, where Bukkit returns null.
	 */
	public ItemMeta getItemMeta() { return meta.copy(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.copy(); }
	public String toString() { return type + " x" + amount + " " + meta; }
	public boolean equals(Object other) { return other instanceof ItemStack && other.toString().equals(toString()); }
	public int hashCode() { return toString().hashCode(); }
}
