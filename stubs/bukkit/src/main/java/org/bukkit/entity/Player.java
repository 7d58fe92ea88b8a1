// Stand-in for Bukkit's Player: the UUID comes from the name.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player {

	final String name;
	final UUID uuid;
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public Location getLocation() {
		return new Location(Bukkit.getServer().world);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	// There is no client to send it to.
	public void updateInventory() {
	}

	public void kickPlayer(String reason) {
		System.out.println(name + " was kicked: " + reason);
		Bukkit.getServer().run("quit " + name);
	}
}
