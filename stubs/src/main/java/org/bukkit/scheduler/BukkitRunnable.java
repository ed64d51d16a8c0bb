// Bukkit API stand-in
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long due, period;
	private boolean cancelled;

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Server server = plugin.getServer();
		due = server.tick + Math.max(delay, 1);
		// Period 0 runs once; Bukkit repeats each tick.
		this.period = period;
		server.tasks.add(this);
	}

	public void cancel() { cancelled = true; }

	// Runs the task if it is due at this tick; true once it is done
	public boolean tick(long now) {
		if (!cancelled && due == now) {
			run();
			due += period;
		}
		return cancelled || due <= now;
	}
}
