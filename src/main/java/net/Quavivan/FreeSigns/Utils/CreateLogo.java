/*
 * Prints an ASCII-art banner to the server console. The banner shows the plugin version from its
 * description and the current year. Every line goes through log, which prefixes the caller's color
 * code.
 */
package net.Quavivan.FreeSigns.Utils;

import java.util.Calendar;
import java.util.Date;

import net.Quavivan.FreeSigns.FreeSigns;

import org.bukkit.Bukkit;

public class CreateLogo {

	public static void sendLogo(String color) {
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The year comes from the default-zone calendar at call time.
		int year = cal.get(Calendar.YEAR);
		String ver = FreeSigns.getPlugin().getDescription().getVersion();
		
		log(color," ______              _____ _                 ");
		log(color,"|  ____|            / ____(_)                ");
		log(color,"| |__ _ __ ___  ___| (___  _  __ _ _ __  ___ ");
		log(color,"|  __| '__/ _ \\/ _ \\\\___ \\| |/ _` | '_ \\/ __|");
		log(color,"| |  | | |  __/  __/____) | | (_| | | | \\__ \\");
		log(color,"|_|  |_|  \\___|\\___|_____/|_|\\__, |_| |_|___/");
		// The §e prefix recolors the left part, and color is re-inserted so the art's tail keeps
		// the caller's color.
		log(color,"  §e______________________ " + color + "     __/ |          ");
		log(color," §e| §2Free§7-§2Signs      " + color + "          |___/");
		log(color," §e| §6Version: "+ ver);
		log(color," §e| §c(c) by ExampleDev "+ year);
		
	}
	
	public static void log(String color,String msg) {
		// The color string is prepended unchanged, so pass a code such as "§a".
		Bukkit.getConsoleSender().sendMessage(color+msg);
	}

}
