// Stand-in for Bukkit's PlayerInventory: armor [boots, leggings, chestplate, helmet], 36 main slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {

	static final String[] KINDS = {"BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET"};

	ItemStack[] armor = new ItemStack[4];
	ItemStack[] contents = new ItemStack[36];

	// A skull goes on the head; -1 for what is not worn.
	static int slot(Material type) {
		String name = type.name().replace("SKULL_ITEM", "HELMET");
		return Arrays.asList(KINDS).indexOf(name.substring(name.lastIndexOf('_') + 1));
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] contents) {
		this.contents = contents;
	}

	public void addItem(ItemStack stack) {
		contents[Arrays.asList(contents).indexOf(null)] = stack;
	}

	// A piece from the main inventory swaps places with the piece worn; what is not worn stays.
	public void wear(ItemStack stack) {
		int slot = slot(stack.getType());
		if(slot < 0)
			return;
		int from = Arrays.asList(contents).indexOf(stack);
		if(from >= 0)
			contents[from] = armor[slot];
		armor[slot] = stack;
	}
}
