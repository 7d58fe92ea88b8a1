/*
 * Keeps AadPlugin.players in step with who is online: a join adds a new PlayerData for the UUID,
 * and a quit removes every record with that UUID.
 */
import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	
	AadPlugin plugin;
	public PlayerListener(AadPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(final PlayerJoinEvent event) {
		AadPlugin.players.add(new PlayerData(event.getPlayer().getUniqueId()));
	}
	
	@EventHandler
	public void onQuit(final PlayerQuitEvent event) {
		// Matches are collected first and removed after the loop, since removing inside a for-each
		// throws ConcurrentModificationException.
		ArrayList<PlayerData> toRemove = new ArrayList<PlayerData>();
		for(PlayerData data : AadPlugin.players) {
			if(data.uuid.equals(event.getPlayer().getUniqueId())) {
				toRemove.add(data);
			}
		}
		AadPlugin.players.removeAll(toRemove);
	}

}
