// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	public final List<Item> items = new ArrayList<Item>();

	/**
	 * Ignores the location and prints each drop.
	 */
	public Item dropItemNaturally(Location location, ItemStack stack) {
		Item item = new Item(stack.clone());
		items.add(item);
		System.out.println("Dropped " + stack);
		return item;
	}
}
