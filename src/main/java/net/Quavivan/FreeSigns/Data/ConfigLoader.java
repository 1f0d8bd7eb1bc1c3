/*
 * Writes default settings into ConfigUtils.cfg and saves the file, then copies the values that are
 * set into Data's static fields. FreeSigns calls defaultConfig before loadConfig, so missing keys
 * are filled in before they are read.
 */
package net.Quavivan.FreeSigns.Data;

import java.io.IOException;
import java.util.Date;

import net.Quavivan.FreeSigns.Utils.ConfigUtils;

public class ConfigLoader {
	public static void defaultConfig() {
		ConfigUtils.cfg.options().header("Configfile generated on " + new Date().toString());
		ConfigUtils.cfg.addDefault("Data.prefix", "§cFree§3Signs §7§l► §a");
		ConfigUtils.cfg.addDefault("Data.mainline", "§b» §cFree §b«");
		ConfigUtils.cfg.addDefault("Data.Items.addLore", true);
		ConfigUtils.cfg.addDefault("Data.Items.lore", "§7» §cFree§3Signs§6Item");
		ConfigUtils.cfg.options().copyDefaults(true);
		// A failed save is ignored; the values already in memory are still read by loadConfig.
		try {
			ConfigUtils.cfg.save(ConfigUtils.config);
		} catch (IOException e) {
		}
	}

	public static void loadConfig() {
		// Each key is copied only when set, so an absent key keeps Data's built-in value.
		if (ConfigUtils.cfg.isSet("Data.prefix")) {
			Data.prefix = ConfigUtils.cfg.getString("Data.prefix");
		}
		if (ConfigUtils.cfg.isSet("Data.mainline")) {
			Data.mainline = ConfigUtils.cfg.getString("Data.mainline");
		}
		if (ConfigUtils.cfg.isSet("Data.Items.lore")) {
			Data.lore = ConfigUtils.cfg.getString("Data.Items.lore");
		}
		if (ConfigUtils.cfg.isSet("Data.Items.addLore")) {
			Data.addlore = ConfigUtils.cfg.getBoolean("Data.Items.addLore");
		}

	}
}
