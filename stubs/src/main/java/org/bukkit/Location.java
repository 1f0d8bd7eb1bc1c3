package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bspfsystems.yamlconfiguration.serialization.ConfigurationSerializable;

/** Stand-in of the game server's API: a position in the one world, saved to YAML as x, y and z. */
public class Location implements ConfigurationSerializable {
	private double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(x, y, z);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Location && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}

	/**
	 * Only x, y and z are saved, unlike Bukkit, which also writes world, yaw and pitch.
	 */
	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new HashMap<>();
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		return map;
	}

	public static Location deserialize(Map<String, Object> map) {
		return new Location(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(),
				((Number) map.get("z")).doubleValue());
	}
}
