/*
 * Opens a FreeSign's item view when a player right-clicks a sign whose first line equals
 * Data.mainline, finding the FreeSign stored at that block's location; a marker sign with no
 * stored FreeSign gets the errloding message instead.
 */
package net.Quavivan.FreeSigns.Listener;

import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.GUI.FreeSignsGui;
import net.Quavivan.FreeSigns.Objects.FreeSign;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClickListener implements Listener{
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		// The action is tested first because getClickedBlock gives null for clicks in the air, and
		// && then never reaches b.getState().
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && b.getState() instanceof Sign) {
			Sign s = (Sign) b.getState();
			// Only signs carrying the marker line are opened; other signs are left alone.
			if(s.getLine(0).equals(Data.mainline)) {
				FreeSign fs = FreeSign.getFreesign(b.getLocation());
				if(fs == null) {
					Data.sendMessage(p, Data.errloding);
				}else{
					FreeSignsGui.create(p, fs);
				}
			}
		}
	}
}
