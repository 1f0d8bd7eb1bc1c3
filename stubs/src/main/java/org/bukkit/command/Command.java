package org.bukkit.command;

/** Stand-in of the game server's API: a command. */
public class Command {
}
