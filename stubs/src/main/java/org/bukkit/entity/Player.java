// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	public ItemStack hand = new ItemStack(Material.AIR, 0);
	public ItemStack cursor = hand;

	public Player(String name, Location location) { super(name, location); }

	/**
	 * Each call wraps only the hand stack; Bukkit gives the player's whole inventory.
	 */
	public PlayerInventory getInventory() { return new PlayerInventory(hand); }
	public ItemStack getItemOnCursor() { return cursor; }

	public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
		getWorld().server.log("sound " + sound + " " + category + " to " + name);
	}

	public String toString() { return super.toString() + " holding " + hand; }
}
