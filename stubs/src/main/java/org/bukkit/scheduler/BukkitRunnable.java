package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in of the game server's API: a task that the server's ticks run until it is cancelled. */
public abstract class BukkitRunnable implements Runnable {
	long next;
	long period;
	boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		BukkitScheduler scheduler = Bukkit.getScheduler();
		this.next = scheduler.tick + delay;
		this.period = period;
		scheduler.timers.add(this);
	}

	public void cancel() {
		cancelled = true;
	}
}
