/*
 * Keeps the player-facing messages in plugins/FreeSigns/lang.yml. addDefaultLang writes a default
 * text for every key under Messages and saves the file, and loadLang then copies each set value
 * into the matching Data field. Keys are grouped by section (SignCreation, SignInteract, Break,
 * Inventory, Permission), and each loader builds its paths from a section prefix plus a key name,
 * so a key renamed in addDefaultLang must be renamed in the loader as well. Both public entry
 * points dereference lang, so it must hold a loaded YamlConfiguration before either is called.
 */
package net.Quavivan.FreeSigns.Data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageLoader {
	/**
	 * A relative path, resolved against the server's working directory.
	 */
	public static File language = new File("plugins/FreeSigns/lang.yml");
	public static YamlConfiguration lang;

	/**
	 * The three parts set disjoint Data fields, so their order does not change the result.
	 */
	public static void loadLang() {
		loadLangPartI();
		loadLangPartII();
		loadLangPartIII();
	}

	public static void addDefaultLang() {
		String sc = "Messages.SignCreation.";
		lang.addDefault(sc + "notenaughargs", "§cYou didn't provided enaugh arguments.");
		lang.addDefault(sc + "itemidnotfound", "§cThe Itemid does not exists.");
		lang.addDefault(sc + "errorcreating", "§cError while creating the Sign");
		lang.addDefault(sc + "erroramount", "§cPlease provide a Amount between 1 and 64.");
		lang.addDefault(sc + "errorinvsize", "§cPlease provide a Invsize between 1 and 54.");
		lang.addDefault(sc + "successcreation", "§aYou have Successful created the FreeSign.");
		String si = "Messages.SignInteract.";
		lang.addDefault(si + "errorloading", "§cError while loading the Sign.");
		lang.addDefault(si + "notlookingonasign", "§cYou need to look at a Sign.");
		lang.addDefault(si + "wrongsign", "§cThe Sign you're looking at isn't a FreeSign.");
		lang.addDefault(si + "successshowssigns", "§aThe signs were successfully shown to you.");
		String sb = "Messages.Break.";
		lang.addDefault(sb + "needbreakmode", "§cYou need to activate the Breakmode, to destroy FreeSigns.");
		lang.addDefault(sb + "succesbrokethesign", "You successfully broke the FreeSign");
		lang.addDefault(sb + "breakmodeoff", "§aYou disabled the Breakmode.");
		lang.addDefault(sb + "breakmodeon", "§aYou activated the Breakmode.");
		lang.addDefault(sb + "alreadyinbreak", "§cYou already have the Breakmode enabled.");
		String sii = "Messages.Inventory.";
		lang.addDefault(sii + "errorsize", "§cThe Inventorysize of the Sign is Invaild");
		lang.addDefault(sii + "erroropen", "§cError while opening the Inventory.");
		String sp = "Messages.Permission.";
		lang.addDefault(sp + "nopermission", "§cSorry, But you don not have enough Permissions!");
		// With copyDefaults on, defaults count as real values when saving, so any missing key is
		// written to the file while keys already present keep their edited text.
		lang.options().copyDefaults(true);
		// A failed save is ignored; the in-memory configuration still answers the loaders.
		try {
			lang.save(language);
		} catch (IOException e) {
		}
	}

	/**
	 * Covers the sign creation messages; a key that is not set leaves the Data default in place.
	 */
	public static void loadLangPartI() {
		String sc = "Messages.SignCreation.";
		if (lang.isSet(sc + "notenaughargs")) {
			Data.neargs = lang.getString(sc + "notenaughargs");
		}
		if (lang.isSet(sc + "itemidnotfound")) {
			Data.matnotfound = lang.getString(sc + "itemidnotfound");
		}
		if (lang.isSet(sc + "errorcreating")) {
			Data.fscrer = lang.getString(sc + "errorcreating");
		}
		if (lang.isSet(sc + "erroramount")) {
			Data.wrongam = lang.getString(sc + "erroramount");
		}
		if (lang.isSet(sc + "errorinvsize")) {
			Data.wronginv = lang.getString(sc + "errorinvsize");
		}
		if (lang.isSet(sc + "successcreation")) {
			Data.createdsuc = lang.getString(sc + "successcreation");
		}
	}

	/**
	 * Reads two sections, sign interaction and break mode, each with its own path prefix.
	 */
	public static void loadLangPartII() {
		String sc = "Messages.SignInteract.";
		if (lang.isSet(sc + "errorloading")) {
			Data.errloding = lang.getString(sc + "errorloading");
		}
		if (lang.isSet(sc + "notlookingonasign")) {
			Data.seesign = lang.getString(sc + "notlookingonasign");
		}
		if (lang.isSet(sc + "wrongsign")) {
			Data.sgnnfs = lang.getString(sc + "wrongsign");
		}
		if (lang.isSet(sc + "successshowssigns")) {
			Data.successhow = lang.getString(sc + "successshowssigns");
		}
		String sb = "Messages.Break.";
		if (lang.isSet(sb + "needbreakmode")) {
			Data.needbreakm = lang.getString(sb + "needbreakmode");
		}
		if (lang.isSet(sb + "succesbrokethesign")) {
			Data.sucbrocken = lang.getString(sb + "succesbrokethesign");
		}
		if (lang.isSet(sb + "breakmodeoff")) {
			Data.breakoff = lang.getString(sb + "breakmodeoff");
		}
		if (lang.isSet(sb + "breakmodeon")) {
			Data.breakon = lang.getString(sb + "breakmodeon");
		}
		if (lang.isSet(sb + "alreadyinbreak")) {
			Data.alinbreak = lang.getString(sb + "alreadyinbreak");
		}
	}

	/**
	 * Covers the inventory errors and the permission message.
	 */
	public static void loadLangPartIII() {
		String sc = "Messages.Inventory.";
		if (lang.isSet(sc + "errorsize")) {
			Data.ivinvsize = lang.getString(sc + "errorsize");
		}
		if (lang.isSet(sc + "erroropen")) {
			Data.erropeninv = lang.getString(sc + "erroropen");
		}
		String sp = "Messages.Permission.";
		if (lang.isSet(sp + "nopermission")) {
			Data.noperm = lang.getString(sp + "nopermission");
		}
	}
}
