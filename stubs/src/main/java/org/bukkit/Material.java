package org.bukkit;

/** Stand-in of the game server's API: a handful of the game's 1.8 items with their ids. */
public enum Material {
	AIR(0), STONE(1), SIGN_POST(63), STAINED_GLASS_PANE(160), APPLE(260), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
