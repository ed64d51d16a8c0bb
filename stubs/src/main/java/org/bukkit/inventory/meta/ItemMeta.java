// Bukkit API stand-in
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;

	public void setDisplayName(String name) { displayName = name; }
	public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Set.of(itemFlags)); }
	public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }

	/**
	 * Ignores the flag and keeps any level; Bukkit rejects levels above the maximum unless it is
	 * true.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }

	public ItemMeta copy() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.enchants.putAll(enchants);
		copy.flags.addAll(flags);
		copy.unbreakable = unbreakable;
		return copy;
	}

	public String toString() {
		return "{" + (displayName == null ? "" : displayName + " ") + enchants + " " + flags + (unbreakable ? " unbreakable}" : "}");
	}
}
