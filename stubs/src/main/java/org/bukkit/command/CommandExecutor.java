package org.bukkit.command;

/** Stand-in of the game server's API: what a command is handed to. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
