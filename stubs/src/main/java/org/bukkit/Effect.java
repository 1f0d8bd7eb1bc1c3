package org.bukkit;

/** Stand-in of the game server's API: the effects the plug-in plays. */
public enum Effect {
	MOBSPAWNER_FLAMES
}
