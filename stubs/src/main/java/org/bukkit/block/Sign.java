package org.bukkit.block;

/** Stand-in of the game server's API: the four lines of a placed sign. */
public class Sign extends BlockState {
	private final String[] lines;

	Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
