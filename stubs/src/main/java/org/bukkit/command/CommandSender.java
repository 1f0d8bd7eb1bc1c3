package org.bukkit.command;

/** Stand-in of the game server's API: whoever runs a command. */
public interface CommandSender {
	void sendMessage(String msg);
}
