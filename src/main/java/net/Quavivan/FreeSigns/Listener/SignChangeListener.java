package net.Quavivan.FreeSigns.Listener;

import net.Quavivan.FreeSigns.Commands.FreeSignsCmd;
import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.Objects.FreeSign;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {

	@EventHandler
	public void onSign(SignChangeEvent e) {
		Player p = e.getPlayer();
		String[] lines = e.getLines();
		Block b = e.getBlock();
		Location loc = b.getLocation();
		if (lines[0].equalsIgnoreCase("[free]")) {
			if (p.hasPermission("FreeSigns.create")) {
				if (isALineEmpty(lines)) {
					Data.sendMessage(p, Data.neargs);
					b.breakNaturally();
					return;
				}
				try {
					Material mat = Material.getMaterial(Integer.valueOf(lines[2]));
					if (mat == null) {
						Data.sendMessage(p, Data.matnotfound);
						b.breakNaturally();
						p.sendMessage(lines[2]);
						return;
					}
					// Line 3 has the form "x/y". x is checked against 1..64 and y against 1..54;
					// x becomes the amount and y the slot count. For example, "16/27" gives
					// amount 16 and 27 slots. A missing "/" or a non-number throws and is caught
					// below.
					String[] inv = lines[3].split("/");
					int am = Integer.valueOf(inv[0]);
					if(am>64||am<1) {
						Data.sendMessage(p, Data.wrongam);
						b.breakNaturally();
						return;
					}
					if(Integer.valueOf(inv[1])<=54&&Integer.valueOf(inv[1])>=1) {}else {
						Data.sendMessage(p, Data.wronginv);
						b.breakNaturally();
						return;
					}
					FreeSign fs = new FreeSign(lines[1], loc, mat, Integer.valueOf(lines[2]), am,
							Integer.valueOf(inv[1]));
					FreeSign.addSign(fs);
					e.setLine(0, Data.mainline);
					e.setLine(1, e.getLine(1).replaceAll("&", "§"));
					e.setLine(2, null);
					e.setLine(3, null);
					FreeSignsCmd.sendFreeSignInfo(p, fs);
					// The sign is added to the in-memory list first. Saving then runs later on an
					// async task.
					FreeSign.saveSign(fs);
					Data.sendMessage(p, Data.createdsuc);
					return;
				} catch (Exception ex) {
					Data.sendMessage(p, Data.fscrer);
					b.breakNaturally();
					return;
				}

			} else {
				Data.sendMessage(p, Data.noperm);
				b.breakNaturally();
			}
		}
	}

	/**
	 * Expects at least four lines. A line holding only spaces has nonzero length and counts as
	 * filled.
	 */
	public static Boolean isALineEmpty(String[] lines) {
		if (lines[0].length() <= 0)
			return true;
		if (lines[1].length() <= 0)
			return true;
		if (lines[2].length() <= 0)
			return true;
		if (lines[3].length() <= 0)
			return true;
		return false;
	}

}
