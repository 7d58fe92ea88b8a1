import java.util.ArrayList;

import org.bukkit.Material;

/**
 * Intervals are in ticks; only their whole ratio counts, e.g. 600/100 = a full check every 6 runs.
 */
public class Settings {
	
	public static ArrayList<Material> materials = new ArrayList<Material>();
	
	// Interval in which everyone is checked
	public static int fullCheckInterval = 600;
	
	// Interval in which flagged players are checked
	public static int checkInterval = 100;
	
}
