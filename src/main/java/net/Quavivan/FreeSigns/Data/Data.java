/*
 * Holds the plugin's chat texts and item settings as public static, mutable fields. They start
 * with built-in values that ConfigLoader and LanguageLoader overwrite at startup from the config
 * and lang files, and the other classes read them at send time. Every message sent through
 * sendMessage gets the current prefix put in front.
 */
package net.Quavivan.FreeSigns.Data;

import org.bukkit.entity.Player;

public class Data {
	/**
	 * These four match the defaults ConfigLoader writes and stay in use when a config key is
	 * absent.
	 */
	public static String prefix = "§cFree§3Signs §7§l► §a";
	public static String mainline = "§b» §cFree §b«";
	public static String lore = "§7» §cFree§3Signs§6Item";
	/**
	 * Boxed Boolean, filled from getBoolean by ConfigLoader.
	 */
	public static Boolean addlore = true;

	public static String neargs = "§cYou didn't provided enaugh arguments.";
	public static String matnotfound = "§cThe Itemid does not exists.";
	public static String fscrer = "§cError while creating the Sign";
	public static String wrongam = "§cPlease provide a Amount between 1 and 64.";
	public static String wronginv = "§cPlease provide a Invsize between 1 and 54.";
	public static String createdsuc = "§aYou have Successful created the FreeSign.";

	public static String successhow = "§aThe signs were successfully shown to you.";
	public static String errloding = "§cError while loading the Sign.";
	public static String seesign = "§cYou need to look at a Sign.";
	public static String sgnnfs = "§cThe Sign you're looking at isn't a FreeSign.";

	public static String needbreakm = "§cYou need to activate the Breakmode, to destroy FreeSigns.";
	public static String sucbrocken = "§aYou successfully broke the FreeSign";
	public static String breakoff = "§aYou disabled the Breakmode.";
	public static String breakon = "§aYou activated the Breakmode.";
	public static String alinbreak = "§cYou already have the Breakmode enabled.";

	public static String ivinvsize = "§cThe Inventorysize of the Sign is Invaild";
	public static String erropeninv = "§cError while opening the Inventory.";
	
	public static String noperm = "§cSorry, But you don not have enough Permissions!";

	/**
	 * prefix is read on each call, so a prefix loaded from the config applies to every later
	 * message; for example noperm is sent as prefix followed by the permission text.
	 */
	public static void sendMessage(Player p, String msg) {
		p.sendMessage(prefix + msg);
	}
}
