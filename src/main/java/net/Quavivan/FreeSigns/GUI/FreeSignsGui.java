/*
 * Builds and opens an inventory view for a player showing a FreeSign's item repeated in its first
 * invsize slots. The view's size is the sign's slot count rounded up to a whole number of
 * nine-slot rows by getInvSize, which uses between. Every slot left over is filled with a pane of
 * damage value 7 whose name is a single space. createFreeItem builds the repeated item from the
 * sign's material, amount and name, with the configured lore added when enabled.
 */
package net.Quavivan.FreeSigns.GUI;

import java.util.ArrayList;
import java.util.List;

import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.Objects.FreeSign;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FreeSignsGui {
	
	public static ItemStack glass;
	
	public static void create(Player p, FreeSign fs) {
		glass = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta meta = glass.getItemMeta();
		meta.setDisplayName(" ");
		glass.setDurability((short) 7);
		glass.setItemMeta(meta);
		try{
			// slots is the last index to fill: invsize 20 gives slots 19 and size 27, so indexes
			// 0..19 get the item and 20..26 get glass.
			int slots = fs.getInvsize()-1;
			int size = getInvSize(fs.getInvsize());
			if(size==-1) {
				Data.sendMessage(p, Data.ivinvsize);
				return;
			}
			Inventory inv = Bukkit.createInventory(null,size, Data.prefix+fs.getName().replaceAll("&", "§"));
			ItemStack fi = createFreeItem(fs);
			for(int i =0;i<=slots;i++) inv.setItem(i, fi);
			ItemStack[] itms = inv.getContents();
			// Only empty slots are filled, so the item slots set just above are kept.
			for(int i = 0;i<=size-1;i++)if(itms[i]==null)inv.setItem(i, glass);
			p.openInventory(inv);
		}catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Ranges overlap at their ends, but the first match wins, so 9 gives 9 and 10 gives 18. Zero,
	 * negatives and values above 54 give -1.
	 */
	public static int getInvSize(int n) {
		 if(between(n,1,9)) return 9;
		 if(between(n,9,18)) return 18;
		 if(between(n,18,27)) return 27;
		 if(between(n,27,36)) return 36;
		 if(between(n,36,45)) return 45;
		 if(between(n,45,54)) return 54;
		return -1;
	}
	
	public static Boolean between(int number, int start, int ende) {
        if (number >= start && number <= ende) return true; else return false;
    }
	
	public static ItemStack createFreeItem(FreeSign fs) {
		ItemStack itm = new ItemStack(fs.getMat());
		ItemMeta meta = itm.getItemMeta();
		itm.setAmount(fs.getAm());
		List<String> lore = new ArrayList<>();
		if(Data.addlore) {
			lore.add(Data.lore);
			meta.setLore(lore);
		}
		meta.setDisplayName(fs.getName().replaceAll("&", "§"));
		itm.setItemMeta(meta);
		return itm;
	}
}
