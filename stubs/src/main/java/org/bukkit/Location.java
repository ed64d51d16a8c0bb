// Bukkit API stand-in
package org.bukkit;

public record Location(World world, double x, double y, double z) {
	/**
	 * Returns a new Location; Bukkit's add changes this one instead.
	 */
	public Location add(double x, double y, double z) { return new Location(world, this.x + x, this.y + y, this.z + z); }
	public String toString() { return x + " " + y + " " + z; }
}
