// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {

	final Object value;

	/**
	 * The plugin argument is ignored.
	 */
	public FixedMetadataValue(JavaPlugin plugin, Object value) {
		this.value = value;
	}

	public Object value() {
		return value;
	}
}
