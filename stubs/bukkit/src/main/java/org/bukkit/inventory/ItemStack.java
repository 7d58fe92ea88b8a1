// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Stacks have no amount and compare by identity. Bukkit compares type, durability and meta.
 */
public class ItemStack {

	Material type;
	short durability;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	// No meta is kept, so any two are equal.
	public Map<String, Object> getItemMeta() {
		return new HashMap<String, Object>();
	}

	@Override
	public ItemStack clone() {
		ItemStack stack = new ItemStack(type);
		stack.durability = durability;
		return stack;
	}

	@Override
	public String toString() {
		return type + ":" + durability;
	}
}
