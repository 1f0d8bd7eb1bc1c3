package org.bukkit.plugin.java;

import org.bukkit.StandInServer;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in of the game server's API: the main class of a plug-in, which the server loads. */
public abstract class JavaPlugin {
	public PluginDescriptionFile description;

	public void onLoad() {
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return StandInServer.commands.get(name.toLowerCase());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
