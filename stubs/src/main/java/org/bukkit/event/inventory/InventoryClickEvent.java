// Bukkit API stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Can't be cancelled, unlike Bukkit's click event.
 */
public record InventoryClickEvent(Player getWhoClicked, ClickType getClick, int getSlot, ItemStack getCurrentItem) {}
