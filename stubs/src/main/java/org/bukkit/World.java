// Bukkit API stand-in
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	public final Server server;

	World(Server server) { this.server = server; }

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		server.log("particle " + particle + " x" + count + " at " + location);
	}

	/**
	 * Only logs; unlike Bukkit, nothing burns, breaks or takes damage.
	 */
	public void createExplosion(Location location, float power, boolean setFire, boolean breakBlocks, Entity source) {
		server.log("explosion " + power + " fire " + setFire + " break " + breakBlocks + " at " + location + " by " + source.name);
	}

	public Item dropItem(Location location, ItemStack stack) {
		return new Item("item" + ++server.items, location, stack);
	}
}
