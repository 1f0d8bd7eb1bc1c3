/*
 * Holds every FreeSign in one static list shared across the plugin, and mirrors each sign into the
 * signs config under "FreeSigns.<id>". The create and break listeners call addSign/saveSign and
 * removeSign/deleteSign. loadSigns rebuilds the list from that config. saveSign writes on an async
 * task and deleteSign on the calling thread; both hold the FreeSign.class lock while changing and
 * saving the file, so their writes do not interleave.
 */
package net.Quavivan.FreeSigns.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.Quavivan.FreeSigns.FreeSigns;
import net.Quavivan.FreeSigns.Utils.ConfigUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class FreeSign {

	/**
	 * FreeSign does not override equals, so contains and remove on this list match by object
	 * identity.
	 */
	private static List<FreeSign> freeSigns = new ArrayList<>();
	
	
	/**
	 * Matches by Location.equals and returns the first match, or null if none.
	 */
	public static FreeSign getFreesign(Location loc) {
		return freeSigns.stream().filter(fs -> fs.getLoc().equals(loc)).findFirst().orElse(null);
	}

	public static void addSign(FreeSign fs) {
		if (!freeSigns.contains(fs))
			freeSigns.add(fs);
	}

	public static void removeSign(FreeSign fs) {
		if (freeSigns.contains(fs))
			freeSigns.remove(fs);
	}

	/**
	 * Runs on the caller's thread. Setting the path to null removes the whole section for this id,
	 * and an IOException on save is ignored.
	 */
	public static synchronized void deleteSign(FreeSign fs) {
		ConfigUtils.sgns.set("FreeSigns." + fs.getId(), null);
		try {
			ConfigUtils.sgns.save(ConfigUtils.signs);
		} catch (IOException e) {
		}
	}

	/**
	 * Stores name, material name, material id, amount, slot count and location under the sign's
	 * UUID. An IOException on save is ignored.
	 */
	public static void saveSign(FreeSign fs) {
		Bukkit.getScheduler().scheduleAsyncDelayedTask(FreeSigns.getPlugin(), new Runnable() {
			public void run() {
				synchronized (FreeSign.class) {
					String path = "FreeSigns." + fs.getId();
					ConfigUtils.sgns.set(path + ".name", fs.getName());
					ConfigUtils.sgns.set(path + ".mat", fs.getMat().toString());
					ConfigUtils.sgns.set(path + ".matid", fs.getMatid());
					ConfigUtils.sgns.set(path + ".amount", fs.getAm());
					ConfigUtils.sgns.set(path + ".invsize", fs.getInvsize());
					ConfigUtils.sgns.set(path + ".loc", fs.getLoc());
					try {
						ConfigUtils.sgns.save(ConfigUtils.signs);
					} catch (IOException e) {
					}
				}
			}
		});
	}

	@SuppressWarnings("unused")
	public static void loadSigns() {
		// With no FreeSigns section there is nothing to load.
		if(!ConfigUtils.sgns.isSet("FreeSigns")) return;
		for (String str : ConfigUtils.sgns.getConfigurationSection("FreeSigns").getKeys(false)) {
			try {
				String name = ConfigUtils.sgns.getString("FreeSigns." + str + ".name");
				String mat = ConfigUtils.sgns.getString("FreeSigns." + str + ".mat");
				int matid = ConfigUtils.sgns.getInt("FreeSigns." + str + ".matid"); 
				int am = ConfigUtils.sgns.getInt("FreeSigns." + str + ".amount");
				int invsize = ConfigUtils.sgns.getInt("FreeSigns." + str + ".invsize");
				// The cast relies on the location having been stored as a Location by saveSign.
				Location loc = (Location) ConfigUtils.sgns.get("FreeSigns." + str + ".loc");
				// Material.valueOf throws on an unknown name. That exception reaches the outer
				// catch, which logs the key and prints the stack trace.
				Material material = Material.valueOf(mat);
				if(material==null) {
					FreeSigns.log("§cFailed to load Material of Sign §4» §6"+str);
					continue;
				}
				try {
					FreeSign fs = new FreeSign(name, loc, material, matid, am, invsize);
					// A section key that is not a valid UUID throws here. The inner catch logs it
					// and skips that sign.
					fs.setId(UUID.fromString(str));
					addSign(fs);
				}catch(Exception e) {
					FreeSigns.log("§cFailed to recreate Sign §4» §6"+str);
				}
			}catch(Exception e) {
				FreeSigns.log("§cFailed to load Sign §4» §6"+str);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Also the config key under FreeSigns, so saving and deleting depend on it staying unchanged.
	 */
	private UUID id;
	private String name;
	private Location loc;
	private Material mat;
	private int matid;
	private int am;

	/**
	 * Number of item slots shown in the view. The create listener accepts only 1..54.
	 */
	private int invsize;

	/**
	 * The UUID is freshly random on every construction; loadSigns then gives a loaded sign its
	 * saved key.
	 */
	public FreeSign(String name, Location loc, Material mat, int matid, int am, int invsize) {
		setName(name);
		setLoc(loc);
		setMat(mat);
		setMatid(matid);
		setAm(am);
		setInvsize(invsize);
		setId(UUID.randomUUID());
	}

	/**
	 * Returns the shared static list itself, not a copy.
	 */
	public List<FreeSign> getFreeSigns() {
		return freeSigns;
	}

	/**
	 * Replaces the static list, so the change applies to every FreeSign and every caller.
	 */
	public void setFreeSigns(List<FreeSign> freeSigns) {
		FreeSign.freeSigns = freeSigns;
	}

	public UUID getId() {
		return id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Location getLoc() {
		return loc;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public Material getMat() {
		return mat;
	}

	public void setMat(Material mat) {
		this.mat = mat;
	}

	public int getMatid() {
		return matid;
	}

	public void setMatid(int matid) {
		this.matid = matid;
	}

	public int getAm() {
		return am;
	}

	public void setAm(int am) {
		this.am = am;
	}

	public int getInvsize() {
		return invsize;
	}

	public void setInvsize(int invsize) {
		this.invsize = invsize;
	}

	/**
	 * Returns the live static list, so changes through it affect lookups and loading.
	 */
	public static List<FreeSign> getSigns() {
		return freeSigns;
	}
}
