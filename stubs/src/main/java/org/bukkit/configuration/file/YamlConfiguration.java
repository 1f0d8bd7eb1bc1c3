/*
 * Hands each call to bspf's yamlconfiguration, registering Location so locations save and load.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;
import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerialization;
import org.bukkit.Location;

/**
 * Stand-in of the game server's YAML configuration: hands each call on to bspf's yamlconfiguration,
 * which also saves and loads a Location.
 */
public class YamlConfiguration {
	static {
		ConfigurationSerialization.registerClass(Location.class);
	}

	private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
	}

	/**
	 * Unlike Bukkit, extends no FileConfiguration and returns bspf's own option and section types.
	 */
	public YamlConfigurationOptions options() {
		return yaml.options();
	}

	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}

	public void save(File file) throws IOException {
		yaml.save(file);
	}

	public boolean isSet(String path) {
		return yaml.isSet(path);
	}

	public Object get(String path) {
		return yaml.get(path);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public int getInt(String path) {
		return yaml.getInt(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}
}
