/*
 * Guards the breaking of any sign whose first line equals Data.mainline. A player without the
 * FreeSigns.break permission, or not in breakmode, has the break cancelled and gets a message. A
 * player in breakmode removes the FreeSign at that spot from the in-memory list and from the signs
 * config.
 */
package net.Quavivan.FreeSigns.Listener;

import java.util.ArrayList;

import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.Objects.FreeSign;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignBreakListener implements Listener{
	
	/**
	 * Players in this list may break FreeSigns. Membership is checked by Player equality.
	 */
	public static ArrayList<Player> breakmode = new ArrayList<>();
	
	@EventHandler
	public void onSignBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block b = e.getBlock();
		if(b.getState() instanceof Sign) {
			Sign s = (Sign) b.getState();
			if(s.getLine(0).equals(Data.mainline)) {
				if(p.hasPermission("FreeSigns.break")) {
					if(breakmode.contains(p)) {
						FreeSign fs = FreeSign.getFreesign(b.getLocation());
						// With no registered sign at this location the break is not cancelled;
						// only a message is sent.
						if(fs == null) {
							Data.sendMessage(p, Data.errloding);
							return;
						}else{
							FreeSign.removeSign(fs);
							FreeSign.deleteSign(fs);
							Data.sendMessage(p, Data.sucbrocken);
						}
					}else{
						e.setCancelled(true);
						Data.sendMessage(p, Data.needbreakm);
					}
				}else{
					e.setCancelled(true);
					Data.sendMessage(p, Data.noperm);
				}
			}
		}
	}
}
