import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Punishment {
	
	// An offline player is left alone.
	public static void punish(UUID uuid, String reason) {
		Player player = Bukkit.getPlayer(uuid);
		if(player != null) {
			player.kickPlayer(reason);
		}
	}
	
}
