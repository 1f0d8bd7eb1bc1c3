package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in of the game server's API: the player breaks a block. */
public class BlockBreakEvent extends Event {
	public BlockBreakEvent(Block block, Player player) {
		super(player, block);
	}
}
