package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in of the game server's API: runs timers on the server's ticks and async tasks off that thread. */
public class BukkitScheduler {
	long tick;
	final List<BukkitRunnable> timers = new ArrayList<>();
	private final ExecutorService async = Executors.newCachedThreadPool();
	private int lastId;

	public int scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task) {
		async.execute(task);
		return ++lastId;
	}

	/** One tick: runs each timer that is due, and drops the cancelled ones. */
	public void tick() {
		for (BukkitRunnable r : new ArrayList<>(timers)) {
			if (!r.cancelled && r.next <= tick) {
				r.run();
				r.next += r.period;
			}
		}
		timers.removeIf(r -> r.cancelled);
		tick++;
	}

	public void awaitAsyncTasks() throws InterruptedException {
		async.shutdown();
		async.awaitTermination(1, TimeUnit.MINUTES);
	}
}
