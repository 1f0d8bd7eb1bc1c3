package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of the game server that loads the plug-in: it loads each jar in plugins/, keeps the
 * signs of one world in world.txt, runs 20 ticks a second and takes the player Steve's and the
 * console's actions as lines from standard input (the README lists them). It prints what reaches
 * the console and what Steve sees.
 */
public class StandInServer {
	public static final Map<Location, String[]> signs = new LinkedHashMap<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final File world = new File("world.txt");
	private static final Player steve = new Player("Steve");
	private static final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		if (world.exists())
			for (String line : Files.readAllLines(world.toPath(), UTF_8)) {
				String[] parts = line.split("\\|", -1);
				signs.put(at(parts[0].split(" "), 0), Arrays.copyOfRange(parts, 1, 5));
			}
		loadPlugins();
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					input.add(line.trim());
			} catch (IOException e) {
				e.printStackTrace();
			}
			input.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long waitUntil = 0;
		for (long tick = 0;; tick++) {
			long start = System.nanoTime();
			Bukkit.scheduler.tick();
			while (tick >= waitUntil && !input.isEmpty()) {
				String line = input.poll();
				if (line.equals("stop")) {
					Bukkit.scheduler.awaitAsyncTasks();
					plugins.forEach(JavaPlugin::onDisable);
					System.exit(0);
				} else if (line.startsWith("wait ")) {
					waitUntil = tick + Long.parseLong(line.substring(5));
				} else if (!line.isEmpty()) {
					try {
						handle(line);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1000000));
		}
	}

	private static void loadPlugins() throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
			YamlConfiguration yml = YamlConfiguration
					.loadConfiguration(new InputStreamReader(loader.findResource("plugin.yml").openStream(), UTF_8));
			for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
				PluginCommand cmd = new PluginCommand();
				commands.put(name.toLowerCase(), cmd);
				for (String alias : yml.getStringList("commands." + name + ".aliases"))
					commands.put(alias.toLowerCase(), cmd);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main"), true, loader).getDeclaredConstructor()
					.newInstance();
			plugin.description = new PluginDescriptionFile(yml.getString("name"), yml.getString("version"));
			plugins.add(plugin);
			plugin.onLoad();
		}
		plugins.forEach(JavaPlugin::onEnable);
	}

	private static void handle(String line) {
		String[] words = line.split(" ", 5);
		switch (words[0]) {
		case "place":
			place(at(words, 1), words.length > 4 ? words[4] : "");
			break;
		case "look":
			steve.target = at(words, 1);
			break;
		case "click":
			call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(at(words, 1))));
			break;
		case "take":
			take(Integer.parseInt(words[1]));
			break;
		case "break":
			Block block = new Block(at(words, 1));
			if (!call(new BlockBreakEvent(block, steve)).isCancelled())
				block.breakNaturally();
			break;
		case "op":
		case "deop":
			steve.op = words[0].equals("op");
			break;
		default:
			CommandSender sender = line.startsWith("/") ? steve : Bukkit.console;
			String[] cmdWords = line.replaceFirst("^/", "").split(" ");
			PluginCommand cmd = commands.get(cmdWords[0].toLowerCase());
			if (cmd == null)
				System.out.println("Unknown command: " + cmdWords[0]);
			else
				cmd.execute(sender, cmdWords[0], Arrays.copyOfRange(cmdWords, 1, cmdWords.length));
		}
	}

	/** Steve places a sign and writes its lines; what the event leaves is written unless it broke. */
	private static void place(Location loc, String text) {
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		String[] sign = { "", "", "", "" };
		for (int i = 0; i < 4; i++)
			lines[i] = Objects.toString(lines[i], "");
		signs.put(loc, sign);
		call(new SignChangeEvent(new Block(loc), steve, lines));
		if (signs.get(loc) != sign)
			return;
		// Lines are written even if a handler cancelled the event, unlike Bukkit, which then
		// leaves them unapplied.
		for (int i = 0; i < 4; i++)
			sign[i] = Objects.toString(lines[i], "");
		saveWorld();
		System.out.println("sign " + loc + ": " + String.join("|", sign));
	}

	/** Steve clicks a slot of his chest view; unless that is cancelled, he takes its item. */
	private static void take(int slot) {
		if (steve.view == null) {
			System.out.println("Steve has no chest view open");
		} else if (call(new InventoryClickEvent(steve, steve.view, slot)).isCancelled()) {
			System.out.println("Steve's click on slot " + slot + " was cancelled");
		} else {
			ItemStack item = steve.view.getItem(slot);
			steve.view.setItem(slot, null);
			System.out.println("Steve took " + item);
		}
	}

	private static <E extends Event> E call(E event) {
		Bukkit.pluginManager.callEvent(event);
		return event;
	}

	private static Location at(String[] words, int from) {
		return new Location(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]),
				Double.parseDouble(words[from + 2]));
	}

	public static void saveWorld() {
		List<String> lines = new ArrayList<>();
		signs.forEach((loc, sign) -> lines.add(loc + "|" + String.join("|", sign)));
		try {
			Files.write(world.toPath(), lines, UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
