// Stand-in for Bukkit's Item.
package org.bukkit.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class Item {

	final ItemStack stack;
	final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();

	public Item(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	/**
	 * A missing key gives a list holding null here, where Bukkit gives an empty list.
	 */
	public List<FixedMetadataValue> getMetadata(String key) {
		return Collections.singletonList(metadata.get(key));
	}

	// Pickups happen only when the host is told to.
	public void setPickupDelay(int ticks) {
	}

	public void remove() {
		Bukkit.getServer().world.items.remove(this);
	}
}
