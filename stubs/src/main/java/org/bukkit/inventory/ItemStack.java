/*
 * Stacks match when amount, material, durability, name and lore match.
 */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in of the game server's API: a stack of one material, with its name and lore. */
public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * Unlike Bukkit, returns the live meta, not a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(toString());
	}

	@Override
	public String toString() {
		return amount + " " + type + ":" + durability + " '" + meta.getDisplayName() + "'"
				+ (meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
