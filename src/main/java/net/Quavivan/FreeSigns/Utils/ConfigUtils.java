/*
 * Prepares the plugin's YAML storage and parses it into shared static fields. doFileCheck creates
 * the folder and then the config, signs and language files. loadYamls parses those files into cfg,
 * sgns and LanguageLoader.lang. Callers should run doFileCheck before loadYamls so that every file
 * exists when it is parsed.
 */
package net.Quavivan.FreeSigns.Utils;

import java.io.File;
import java.io.IOException;

import net.Quavivan.FreeSigns.Data.LanguageLoader;
import net.Quavivan.FreeSigns.FreeSigns;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtils {

	/**
	 * Files
	 */
	public static File config = new File("plugins/FreeSigns/config.yml");
	public static File signs = new File("plugins/FreeSigns/signs.yml");
	/**
	 * All three paths are relative to the server process's working directory.
	 */
	public static File folder = new File("plugins/FreeSigns/");
	/**
	 * YamlConfigs
	 */
	public static YamlConfiguration cfg;
	public static YamlConfiguration sgns;

	/**
	 * Creates the File if it does not exist
	 */
	public static void checkFile(File f) {
		// Existing files are left untouched. If createNewFile returns false, it is logged as an
		// error.
		if (!f.exists()) {
			try {
				if (f.createNewFile()) {
					FreeSigns.log("§aSuccessfully created §2» §6" + f.getName() + " §2«");
				} else {
					FreeSigns.log("§cError while creating §4» §6" + f.getName() + " §4«");
				}
			} catch (IOException e) {
				// createNewFile throws here when the parent directory does not exist, so the
				// folder has to be checked first.
				FreeSigns.log("§cError while creating §4» §6" + f.getName() + " §4«");
			}
		}
	}

	/**
	 * Creates the Folder if it does not exist
	 */
	public static void checkFolder(File f) {
		if (!f.exists()) {
			if (f.mkdirs()) {
				FreeSigns.log("§aSuccessfully created §2» §6" + f.getName() + " §2«");
			} else {
				FreeSigns.log("§cError while creating §4» §6" + f.getName() + " §4«");
			}
		}
	}

	public static void doFileCheck() {
		// The folder comes first so the following createNewFile calls have a parent directory.
		checkFolder(folder);
		checkFile(config);
		checkFile(signs);
		checkFile(LanguageLoader.language);
	}

	/**
	 * Loads YamlConfigurations
	 */
	public static void loadYamls() {
		// These fields stay null until this runs. Each call replaces them with fresh parses from
		// disk.
		cfg = YamlConfiguration.loadConfiguration(config);
		sgns = YamlConfiguration.loadConfiguration(signs);
		LanguageLoader.lang = YamlConfiguration.loadConfiguration(LanguageLoader.language);

	}
}
