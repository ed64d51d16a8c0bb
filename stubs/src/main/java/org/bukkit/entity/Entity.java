// Bukkit API stand-in
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	public final String name;
	public boolean dead;
	private final Location location;
	private final UUID uniqueId = UUID.randomUUID();

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
		getWorld().server.entities.add(this);
	}

	public Location getLocation() { return location; }
	public World getWorld() { return location.world(); }
	public UUID getUniqueId() { return uniqueId; }
	public boolean isDead() { return dead; }
	public boolean isValid() { return !dead && getWorld().server.entities.contains(this); }
	/**
	 * Unlike Bukkit, removal here leaves isDead false.
	 */
	public void remove() { getWorld().server.entities.remove(this); }

	/**
	 * Compares positions, not bounding boxes as Bukkit does.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return getWorld().server.entities.stream().filter(other -> other != this
				&& Math.abs(other.location.x() - location.x()) <= x
				&& Math.abs(other.location.y() - location.y()) <= y
				&& Math.abs(other.location.z() - location.z()) <= z).toList();
	}

	public String toString() { return name + " at " + location; }
}
