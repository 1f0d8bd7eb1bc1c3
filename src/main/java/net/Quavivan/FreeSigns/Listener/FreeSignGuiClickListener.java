package net.Quavivan.FreeSigns.Listener;

import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.GUI.FreeSignsGui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class FreeSignGuiClickListener implements Listener{
	
	@EventHandler
	public void onGuiClick(InventoryClickEvent e) {
		ItemStack itm = e.getCurrentItem();
		// Only the glass filler of a FreeSign view is fixed; the free items are taken as usual.
		if(e.getInventory().getTitle().startsWith(Data.prefix)) {
			if(itm != null && itm.equals(FreeSignsGui.glass)) {
				e.setCancelled(true);
			}
		}
	}
}
