package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in of the game server's API: the server's parts, as StandInServer runs them. */
public class Bukkit {
	static final CommandSender console = msg -> System.out.println(msg);
	static final PluginManager pluginManager = new PluginManager();
	static final BukkitScheduler scheduler = new BukkitScheduler();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Owner is ignored and any size taken; Bukkit wants multiples of nine.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
