// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Map<?, ?> values = new HashMap<String, Object>();

	// A missing file gives an empty configuration.
	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		try(FileInputStream in = new FileInputStream(file)) {
			config.values = new Yaml().load(in);
		} catch(IOException e) {
		}
		return config;
	}

	public int getInt(String path, int def) {
		// Only top-level keys are read. Bukkit also follows dotted paths into sections.
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}
}
