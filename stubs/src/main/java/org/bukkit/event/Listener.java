package org.bukkit.event;

/** Stand-in of the game server's API: a holder of event handlers. */
public interface Listener {
}
