package org.bukkit.event.block;

/** Stand-in of the game server's API: how the player used a block. */
public enum Action {
	RIGHT_CLICK_BLOCK
}
