package org.bukkit.block;

/** Stand-in of the game server's API: the state of a block that is no sign. */
public class BlockState {
}
