// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static List<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players);
	}

	public static Player getPlayer(UUID uuid) {
		return server.players.stream().filter(player -> player.getUniqueId().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * Only whole names match here. Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}
}
