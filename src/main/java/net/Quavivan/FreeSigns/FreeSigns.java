/*
 * Main plugin class: onLoad stores the instance for the static getPlugin accessor, and onEnable
 * runs init. init registers the four listeners and the command executor, prints the logo in green,
 * loads files, sign data and settings, then language texts, and starts metrics. onDisable prints
 * the logo again in red.
 */
package net.Quavivan.FreeSigns;

import net.Quavivan.FreeSigns.Commands.FreeSignsCmd;
import net.Quavivan.FreeSigns.Data.ConfigLoader;
import net.Quavivan.FreeSigns.Data.LanguageLoader;
import net.Quavivan.FreeSigns.Listener.FreeSignGuiClickListener;
import net.Quavivan.FreeSigns.Listener.SignBreakListener;
import net.Quavivan.FreeSigns.Listener.SignChangeListener;
import net.Quavivan.FreeSigns.Listener.SignClickListener;
import net.Quavivan.FreeSigns.Objects.FreeSign;
import net.Quavivan.FreeSigns.Utils.ConfigUtils;
import net.Quavivan.FreeSigns.Utils.CreateLogo;
import net.Quavivan.FreeSigns.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FreeSigns extends JavaPlugin {
	private static FreeSigns plugin;

	@Override
	public void onLoad() {
		// Set in onLoad so getPlugin already returns the instance before onEnable; showSigns needs
		// it to schedule tasks.
		plugin = this;
	}

	@Override
	public void onEnable() {
		init();
	}

	@Override
	public void onDisable() {
		CreateLogo.sendLogo("§c");
	}

	private void init() {
		register();
		CreateLogo.sendLogo("§a");
		// Settings load before language texts; the two write separate Data fields.
		configStuff();
		languageStuff();
		metrics(false);
	}

	private void register() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new SignChangeListener(), this);
		pm.registerEvents(new SignClickListener(), this);
		pm.registerEvents(new SignBreakListener(), this);
		pm.registerEvents(new FreeSignGuiClickListener(), this);
		getCommand("FreeSigns").setExecutor(new FreeSignsCmd());
	}

	private void configStuff() {
		ConfigUtils.doFileCheck();
		// ConfigLoader reads ConfigUtils.cfg, so file checking and yaml loading must come first.
		ConfigUtils.loadYamls();
		FreeSign.loadSigns();
		// Defaults are added and saved before loadConfig copies values into Data.
		ConfigLoader.defaultConfig();
		ConfigLoader.loadConfig();
	}

	private void languageStuff() {
		LanguageLoader.addDefaultLang();
		LanguageLoader.loadLang();
	}

	private void metrics(Boolean info) {
		// Creating Metrics is all that runs unless info is true, which also logs the plugin data
		// as JSON.
		Metrics metrics = new Metrics(this);
		if (info == true) {
			CreateLogo.log("§d", metrics.getPluginData().toJSONString());
		}
	}

	public static FreeSigns getPlugin() {
		return plugin;
	}

	/**
	 * Sends through the console sender, so colour codes in msg are shown in the server console.
	 */
	public static void log(String msg) {
		Bukkit.getConsoleSender().sendMessage(msg);
	}
}
