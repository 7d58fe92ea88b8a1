import org.bukkit.Bukkit;

public class ConfigFile {
	
	public static void create() {
		Bukkit.getPluginManager().getPlugin("AAD").saveDefaultConfig();
	}
	
	// A key missing from config.yml keeps the value Settings has.
	public static void setup() {
		Settings.checkInterval = ConfigHandler.config.getInt("checkInterval", Settings.checkInterval);
		Settings.fullCheckInterval = ConfigHandler.config.getInt("fullCheckInterval", Settings.fullCheckInterval);
	}
	
}
