/*
 * Loads config.yml from the AAD plugin's data folder into the static config after
 * ConfigFile.create(); prepare() hands off to ConfigFile.setup(), and AadPlugin calls load first.
 */
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {
	
	public static FileConfiguration config;
	
	public static void load() {
		ConfigFile.create();
		config = YamlConfiguration.loadConfiguration(new File(Bukkit.getPluginManager().getPlugin("AAD").getDataFolder(), "config.yml"));
	}
	
	public static void prepare() {
		ConfigFile.setup();
	}
	
}
