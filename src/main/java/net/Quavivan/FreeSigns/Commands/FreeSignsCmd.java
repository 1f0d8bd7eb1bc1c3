/*
 * Handles the plugin's command for players: one argument selects show, help or info, two arguments
 * switch break mode, and anything else prints the usage lines. Each branch checks its permission
 * first and replies through Data.sendMessage, so every reply carries the configured prefix. Break
 * mode is shared state: the command adds the player to or removes them from
 * SignBreakListener.breakmode, which the break listener also uses. The show branch starts one
 * repeating task per stored sign, drawing flames above it for this player only.
 */
package net.Quavivan.FreeSigns.Commands;

import java.util.Set;

import net.Quavivan.FreeSigns.Data.Data;
import net.Quavivan.FreeSigns.FreeSigns;
import net.Quavivan.FreeSigns.Listener.SignBreakListener;
import net.Quavivan.FreeSigns.Objects.FreeSign;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FreeSignsCmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 1) {

				if (args[0].equalsIgnoreCase("show")) {
					if (p.hasPermission("FreeSigns.show")) {
						showSigns(p);
						// The success text goes out right after the tasks are scheduled, before
						// their first run.
						Data.sendMessage(p, Data.successhow);
					} else {
						Data.sendMessage(p, Data.noperm);
					}
				} else if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission("FreeSigns.help")) {
						help(p);
					} else {
						Data.sendMessage(p, Data.noperm);
					}
				} else if (args[0].equalsIgnoreCase("info")) {
					if (p.hasPermission("FreeSigns.info")) {
						// A null set of transparent materials makes Bukkit treat only air as
						// see-through, so this returns the first solid block in the player's line
						// of sight within 5 blocks.
						Block b = p.getTargetBlock((Set) null, 5);
						// Checking the block state first separates "not a sign at all" from "a
						// sign that is not a FreeSign", which get different messages.
						if (b.getState() instanceof Sign) {
							// The lookup is by block location; null means no FreeSign is stored at
							// that spot.
							FreeSign fs = FreeSign.getFreesign(b.getLocation());
							if (fs != null) {
								sendFreeSignInfo(p, fs);
							} else {
								Data.sendMessage(p, Data.sgnnfs);
							}
						} else {
							Data.sendMessage(p, Data.seesign);
						}
					} else {
						Data.sendMessage(p, Data.noperm);
					}
				} else {
					ussage(p);
				}
			} else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("break")) {
					if (p.hasPermission("FreeSigns.break")) {
						if (args[1].equalsIgnoreCase("on")) {
							// An enabled player gets a notice instead of being added a second
							// time.
							if (SignBreakListener.breakmode.contains(p)) {
								Data.sendMessage(p, Data.alinbreak);
							} else {
								SignBreakListener.breakmode.add(p);
								Data.sendMessage(p, Data.breakon);
							}
						} else if (args[1].equalsIgnoreCase("off")) {
							// Removal is not guarded, so "off" sends the disabled message even
							// when break mode was already off.
							SignBreakListener.breakmode.remove(p);
							Data.sendMessage(p, Data.breakoff);
						} else {
							ussage(p);
						}
					} else {
						Data.sendMessage(p, Data.noperm);
					}
				} else {
					ussage(p);
				}
			} else {
				ussage(p);
			}
		} else {
			// Data.sendMessage takes only a Player, so the console gets the prefix added by hand.
			sender.sendMessage(Data.prefix + "You need to be a Player :c");
		}
		// Returning true in every branch keeps Bukkit from printing its own usage text; wrong
		// input is handled by ussage instead.
		return true;
	}

	public static void ussage(Player p) {
		Data.sendMessage(p, "§7/§3fs §cbreak §7<§aon§7/§coff§7>");
		Data.sendMessage(p, "§7/§3fs §7<§6info§7/§6show§7>");
		Data.sendMessage(p, "§7/§3fs §7<§2help§7>");
	}

	public static void help(Player p) {
		Data.sendMessage(p, "How to create a FreeSign§7:");
		Data.sendMessage(p, "§31 §7» §b     [free]");
		Data.sendMessage(p, "§32 §7» §b   CustomName");
		Data.sendMessage(p, "§33 §7» §b     ItemID");
		Data.sendMessage(p, "§34 §7» §b  Amound§7/§bInvsize");
	}

	public static void sendFreeSignInfo(Player p, FreeSign fs) {
		Data.sendMessage(p, "§3Name §7» §b" + fs.getName());
		Data.sendMessage(p, "§3Material §7» §b" + fs.getMat());
		Data.sendMessage(p, "§4MatID §7» §c" + fs.getMatid());
		Data.sendMessage(p, "§4Amount §7» §c" + fs.getAm());
		Data.sendMessage(p, "§4InvSize §7» §c" + fs.getInvsize());
		Data.sendMessage(p, "§2UUID §7» §a" + fs.getId());
	}

	/**
	 * Each task runs at once and then every 10 ticks; it plays the effect on runs 1 to 20 and
	 * cancels on run 21, so flames show for about 200 ticks, 10 seconds at 20 ticks per second.
	 */
	public static void showSigns(final Player p) {
		FreeSign.getSigns().forEach(fs -> {
			final Location loc = fs.getLoc().clone();
			// add() changes this copy in place, so the flames appear one block above the sign
			// while the sign keeps its position.
			loc.add(0, 1, 0);
			new BukkitRunnable() {
				// Each sign's task keeps its own counter, so signs time out independently.
				int round = 0;

				@Override
				public void run() {
					if (round < 20) {
						p.spigot().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1, 1, 0, 0, 0, 1, 1, 50);
						round++;
					} else {
						this.cancel();
					}
				}
			}.runTaskTimer(FreeSigns.getPlugin(), 0, 10);
		});
	}
}
