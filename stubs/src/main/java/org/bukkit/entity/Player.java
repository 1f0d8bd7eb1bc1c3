package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in of the game server's API: the one player, who holds every permission while op. */
public class Player implements CommandSender {
	private final String name;
	public boolean op = true;
	public Location target;
	public Inventory view;

	public Player(String name) {
		this.name = name;
	}

	/**
	 * The permission name here and getTargetBlock's arguments are ignored, unlike Bukkit, which
	 * checks each permission and traces the line of sight.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String msg) {
		System.out.println("[" + name + "] " + msg);
	}

	public Block getTargetBlock(Set<?> transparent, int maxDistance) {
		return new Block(target);
	}

	public void openInventory(Inventory inv) {
		view = inv;
		System.out.println(name + " opened '" + inv.getTitle() + "' with " + inv.getSize() + " slots");
		for (int i = 0; i < inv.getSize(); i++)
			System.out.println("slot " + i + ": " + inv.getItem(i));
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void playEffect(Location loc, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius) {
			System.out.println("effect " + effect + " at " + loc + " for " + name);
		}
	}
}
