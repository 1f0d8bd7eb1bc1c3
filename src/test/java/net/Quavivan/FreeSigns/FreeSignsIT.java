/*
 * Runs the built plug-in end to end: each test copies target/FreeSigns.jar into plugins/ of a
 * fresh temporary folder, starts the server jar from stubs/target there as a child JVM, feeds it
 * one script of Steve's and the console's actions and checks the printed output and the files
 * under plugins/FreeSigns. Both jars must be built first, and their relative paths resolve against
 * the test's working directory. Closing the script makes the server stop and disable the plug-in,
 * so files read after run returns are the saved ones. A test that needs a restart calls run twice
 * in the same folder, which keeps world.txt and signs.yml.
 */
package net.Quavivan.FreeSigns;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as a user does: target/FreeSigns.jar in the plugins/ of the stand-in server. */
class FreeSignsIT {
	/**
	 * Start of each message the plug-in sends Steve: the server's name tag followed by the default
	 * prefix from config.yml.
	 */
	static final String STEVE = "[Steve] §cFree§3Signs §7§l► §a";
	/**
	 * Places a sign at 1 64 1 whose lines, split at |, are the marker, the display name &6Apples,
	 * item id 260 and amount 16 over a view size of 20.
	 */
	static final String APPLES = "place 1 64 1 [free]|&6Apples|260|16/20";

	/**
	 * JUnit gives each test a new folder, so no sign or config carries over between tests.
	 */
	@TempDir
	Path dir;

	/** Starts the stand-in server in dir, feeds it the lines and returns all it printed until it stopped. */
	String run(String... lines) throws Exception {
		Files.createDirectories(dir.resolve("plugins"));
		// Replacing lets a second run in the same folder copy the jar again.
		Files.copy(Paths.get("target/FreeSigns.jar"), dir.resolve("plugins/FreeSigns.jar"),
				StandardCopyOption.REPLACE_EXISTING);
		// The server jar path is made absolute because the child runs with dir as its working
		// directory, where it also finds plugins/ and writes world.txt; stderr is merged so stack
		// traces land in the returned output.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar",
				Paths.get("stubs/target/stand-in-1.0-server.jar").toAbsolutePath().toString()).directory(dir.toFile())
				.redirectErrorStream(true).start();
		// Closing the writer ends the child's input after the last line, which makes the server
		// stop once every queued line, waits included, has run.
		try (Writer in = server.outputWriter(UTF_8)) {
			in.write(String.join("\n", lines) + "\n");
		}
		// Reading to the end of the stream blocks until the server closes its output, normally by
		// exiting.
		String out = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8)).lines()
				.collect(Collectors.joining("\n"));
		// The timeout message is the whole output, to show where a hung server stopped.
		assertTrue(server.waitFor(1, TimeUnit.MINUTES), out);
		return out;
	}

	String file(String name) throws Exception {
		// Throws if the plug-in did not create the file.
		return Files.readString(dir.resolve("plugins/FreeSigns/" + name));
	}

	static void assertHas(String out, String... parts) {
		// Plain substring checks; the failure message shows the missing part and the full output.
		for (String part : parts)
			assertTrue(out.contains(part), "no «" + part + "» in:\n" + out);
	}

	static int count(String out, String part) {
		// The limit -1 keeps trailing empty pieces so a match at the very end still counts, and
		// quote makes § and | literal; for "a|b|" and "|" the split gives ["a", "b", ""], so the
		// count of non-overlapping matches is 2.
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enablesWithItsFilesAnswersHelpAndDisables() throws Exception {
		String out = run("/fs help");
		// The enable banner must come first, before anything else printed.
		assertTrue(out.startsWith("§a ______"), out);
		assertHas(out, "§a §e| §6Version: 1.0", String.join("\n", STEVE + "How to create a FreeSign§7:",
				STEVE + "§31 §7» §b     [free]", STEVE + "§32 §7» §b   CustomName", STEVE + "§33 §7» §b     ItemID",
				STEVE + "§34 §7» §b  Amound§7/§bInvsize"));
		// The disable banner is the last output, its year taken from the clock at test time.
		assertTrue(out.endsWith("§c §e| §6Version: 1.0\n§c §e| §c(c) by ExampleDev " + java.time.Year.now()), out);
		assertHas(file("config.yml"), "prefix: §cFree§3Signs §7§l► §a", "mainline: §b» §cFree §b«", "addLore: true");
		assertHas(file("lang.yml"), "nopermission: §cSorry, But you don not have enough Permissions!");
		// No sign was placed, so the plug-in's sign store exists but is empty.
		assertEquals("", file("signs.yml"));
	}

	@Test
	void clickOnFreeSignOpensItsViewAndOtherSignsOpenNothing() throws Exception {
		// Three signs: a FreeSign, a plain sign, and one that only copies the marker line without
		// being created as a FreeSign.
		String out = run(APPLES, "click 1 64 1", "place 2 64 2 plain|sign||", "click 2 64 2",
				"place 3 64 3 §b» §cFree §b«|stray||", "click 3 64 3");
		// The sign's size 20 shows as a 27-slot view: slots 0 and 19 hold apples and glass fills
		// slots 20 to 26; the stray marker sign only gets the loading error.
		assertHas(out, "Steve opened '§cFree§3Signs §7§l► §a§6Apples' with 27 slots\nslot 0: 16 APPLE:0 '§6Apples'",
				"slot 19: 16 APPLE:0 '§6Apples' [§7» §cFree§3Signs§6Item]\nslot 20: 1 STAINED_GLASS_PANE:7 ' '",
				"slot 26: 1 STAINED_GLASS_PANE:7 ' '", "stray||\n" + STEVE + "§cError while loading the Sign.");
		// The plain sign and the stray one must open no view.
		assertEquals(1, count(out, "opened"));
	}

	@Test
	void freeItemsAreTakenAndGlassStays() throws Exception {
		// Slot 3 holds an apple and is taken; slot 25 holds glass, which FreeSignGuiClickListener
		// cancels.
		String out = run(APPLES, "click 1 64 1", "take 3", "take 25");
		assertHas(out, "Steve took 16 APPLE:0 '§6Apples'", "Steve's click on slot 25 was cancelled");
	}

	@Test
	void signMistakesAreAnsweredAndBreakTheSign() throws Exception {
		// Each sign has one mistake in order: amount 100 over 64, no name, unknown id 9999, size
		// 60 over 54, amount x not a number, then after deop a correct sign without permission.
		String out = run("place 1 64 1 [free]|Apples|260|100/27", "place 1 64 2 [free]||260|16/20",
				"place 1 64 3 [free]|A|9999|1/1", "place 1 64 4 [free]|A|260|1/60", "place 1 64 5 [free]|A|260|x/9", "deop",
				"place 1 64 6 [free]|A|260|1/9");
		assertHas(out, STEVE + "§cPlease provide a Amount between 1 and 64.\nbroke 1.0 64.0 1.0",
				STEVE + "§cYou didn't provided enaugh arguments.\nbroke 1.0 64.0 2.0",
				STEVE + "§cThe Itemid does not exists.\nbroke 1.0 64.0 3.0",
				STEVE + "§cPlease provide a Invsize between 1 and 54.\nbroke 1.0 64.0 4.0",
				STEVE + "§cError while creating the Sign\nbroke 1.0 64.0 5.0",
				STEVE + "§cSorry, But you don not have enough Permissions!\nbroke 1.0 64.0 6.0");
		// "sign 1.0" is printed only when a placed sign's lines are written, so none of these six
		// was kept.
		assertEquals(0, count(out, "sign 1.0"));
	}

	@Test
	void showPlaysFlamesAboveEachSignTwentyTimesAndLeavesThemInPlace() throws Exception {
		// wait 230 holds the script for 230 ticks, leaving time for show's repeated flames before
		// the sign is looked at and clicked.
		String out = run(APPLES, "place 5 70 5 [free]|Pears|260|1/9", "/fs show", "wait 230", "look 1 64 1", "/fs info",
				"click 1 64 1");
		assertHas(out, STEVE + "§aThe signs were successfully shown to you.", "Steve opened '§cFree§3Signs §7§l► §a§6Apples'");
		// Once at creation and once for /fs info after show, so the sign was still in place.
		assertEquals(2, count(out, STEVE + "§3Name §7» §b&6Apples"));
		// Flames play one block above each sign, twenty times per sign.
		assertEquals(20, count(out, "effect MOBSPAWNER_FLAMES at 1.0 65.0 1.0 for Steve"));
		assertEquals(20, count(out, "effect MOBSPAWNER_FLAMES at 5.0 71.0 5.0 for Steve"));
	}

	@Test
	void signsAreKeptAcrossRestartsUntilBroken() throws Exception {
		// The first run only creates the sign; the second starts on the same folder.
		run(APPLES);
		// The sign must come back from the saved files before it is broken.
		String out = run("look 1 64 1", "/fs info", "click 1 64 1", "/fs break on", "break 1 64 1");
		assertHas(out, STEVE + "§3Name §7» §b&6Apples", "Steve opened", "You successfully broke the FreeSign\nbroke 1.0 64.0 1.0");
		assertTrue(!file("signs.yml").contains("Apples"), file("signs.yml"));
		// A third start after the break has no sign left to show.
		assertTrue(!run("/fs show", "wait 5").contains("effect"));
	}

	@Test
	void goodSignBecomesFreeSignSavedInSignsYml() throws Exception {
		String out = run(APPLES);
		// The creation report is one message per line, each with Steve's prefix; the UUID varies,
		// so only its label is matched.
		assertHas(out, String.join("\n" + STEVE, STEVE + "§3Name §7» §b&6Apples", "§3Material §7» §bAPPLE",
				"§4MatID §7» §c260", "§4Amount §7» §c16", "§4InvSize §7» §c20", "§2UUID §7» §a"),
				STEVE + "§aYou have Successful created the FreeSign.\nsign 1.0 64.0 1.0: §b» §cFree §b«|§6Apples||");
		// (?s) lets .* span lines, and \S+ takes the id up to the line end.
		String id = out.replaceAll("(?s).*§2UUID §7» §a(\\S+).*", "$1");
		// The sign is stored under its id with the Location written as a typed map.
		assertHas(file("signs.yml"), "  " + id + ":\n    name: '&6Apples'\n    mat: APPLE\n    matid: 260\n    amount: 16\n"
				+ "    invsize: 20\n    loc:\n      ==: org.bukkit.Location\n      x: 1.0\n      y: 64.0\n      z: 1.0");
	}

	@Test
	void textsComeFromConfigAndLangAtStart() throws Exception {
		Files.createDirectories(dir.resolve("plugins/FreeSigns"));
		// Written before the first start, so the plug-in reads these values instead of writing its
		// defaults.
		Files.writeString(dir.resolve("plugins/FreeSigns/config.yml"),
				"Data:\n  prefix: '[P] '\n  mainline: '[Gift]'\n  Items:\n    addLore: false\n");
		Files.writeString(dir.resolve("plugins/FreeSigns/lang.yml"), "Messages:\n  Permission:\n    nopermission: No way\n");
		String out = run(APPLES, "click 1 64 1", "/fs break on", "deop", "/fs help");
		// A line end right after the name means slot 0 carries no lore.
		assertHas(out, "sign 1.0 64.0 1.0: [Gift]|§6Apples||", "Steve opened '[P] §6Apples'",
				"slot 0: 16 APPLE:0 '§6Apples'\n", "[Steve] [P] §aYou activated the Breakmode.", "[Steve] [P] No way");
	}

	@Test
	void commandsAnswerUsageAndRefuseConsoleAndThoseWithoutPermission() throws Exception {
		// Four bad forms get the usage, "fs help" without the slash comes from the console and is
		// refused, and after deop four commands get the permission refusal.
		String out = run("/fs nope", "/fs nope x", "/fs break maybe", "/fs", "fs help", "deop", "/fs help", "/fs info",
				"/fs show", "/fs break on");
		assertHas(out, String.join("\n", STEVE + "§7/§3fs §cbreak §7<§aon§7/§coff§7>", STEVE + "§7/§3fs §7<§6info§7/§6show§7>",
				STEVE + "§7/§3fs §7<§2help§7>"), "§cFree§3Signs §7§l► §aYou need to be a Player :c");
		assertEquals(4, count(out, "§7/§3fs §7<§2help§7>"));
		assertEquals(4, count(out, "§cSorry, But you don not have enough Permissions!"));
	}

	@Test
	void infoTellsOfTheFreeSignLookedAt() throws Exception {
		// Looks at a FreeSign, a plain sign, and 3 64 3 where no sign stands.
		String out = run(APPLES, "look 1 64 1", "/fs info", "place 2 64 2 plain|||", "look 2 64 2", "/fs info", "look 3 64 3",
				"/fs info");
		// Once from creation and once from the first /fs info.
		assertEquals(2, count(out, STEVE + "§4InvSize §7» §c20"));
		assertHas(out, "plain|||\n" + STEVE + "§cThe Sign you're looking at isn't a FreeSign.\n" + STEVE
				+ "§cYou need to look at a Sign.");
	}

	@Test
	void freeSignsBreakOnlyInBreakMode() throws Exception {
		// Breaks before break mode, without op, after turning the mode off and on again, then a
		// plain sign, which needs no mode.
		String out = run(APPLES, "wait 5", "break 1 64 1", "deop", "break 1 64 1", "op", "/fs break on", "/fs break on", "/fs break off",
				"break 1 64 1", "/fs break on", "break 1 64 1", "place 2 64 2 plain|||", "break 2 64 2");
		assertHas(out, STEVE + "§cSorry, But you don not have enough Permissions!\n" + STEVE + "§aYou activated the Breakmode.\n"
				+ STEVE + "§cYou already have the Breakmode enabled.\n" + STEVE + "§aYou disabled the Breakmode.\n" + STEVE
				+ "§cYou need to activate the Breakmode, to destroy FreeSigns.", "You successfully broke the FreeSign\nbroke 1.0 64.0 1.0",
				"broke 2.0 64.0 2.0");
		// Refused at the first break and again after the mode was turned off.
		assertEquals(2, count(out, "§cYou need to activate the Breakmode, to destroy FreeSigns."));
		// Only the break in mode removed the FreeSign; the break after deop was refused too.
		assertEquals(1, count(out, "broke 1.0 64.0 1.0"));
		assertTrue(!file("signs.yml").contains("Apples"), file("signs.yml"));
	}
}
