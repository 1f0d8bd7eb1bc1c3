package net.Quavivan.FreeSigns.bukkit;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONObject;

/** Stand-in of bStats' Metrics: keeps the plug-in and describes it, and sends nothing anywhere. */
public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("unchecked")
	public JSONObject getPluginData() {
		JSONObject data = new JSONObject();
		data.put("pluginName", plugin.getDescription().getName());
		data.put("pluginVersion", plugin.getDescription().getVersion());
		return data;
	}
}
