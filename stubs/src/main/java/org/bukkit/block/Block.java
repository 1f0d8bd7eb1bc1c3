package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.StandInServer;

/** Stand-in of the game server's API: a block of the one world, a sign or air. */
public class Block {
	private final Location loc;

	public Block(Location loc) {
		this.loc = loc;
	}

	public BlockState getState() {
		String[] lines = StandInServer.signs.get(loc);
		return lines == null ? new BlockState() : new Sign(lines);
	}

	public Location getLocation() {
		return loc.clone();
	}

	public boolean breakNaturally() {
		StandInServer.signs.remove(loc);
		StandInServer.saveWorld();
		System.out.println("broke " + loc);
		return true;
	}
}
