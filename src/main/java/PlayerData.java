/*
 * Per-player record of violations, the last probe item dropped, and consecutive misses. flag()
 * adds one violation, warns the console when the count reaches exactly 3, and from 5 onward
 * schedules Punishment.punish 3 to 5 ticks later on every further flag.
 */
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class PlayerData {
	
	int violations = 0;
	ItemStack lastItem = null;
	UUID uuid;
	
	int misses = 0;
	
	public PlayerData(UUID uuid) {
		this.uuid = uuid;
	}
	
	public UUID getUuid() {
		return this.uuid;
	}
	
	public void flag() {
		violations++;
		if (violations == 3) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + Bukkit.getPlayer(uuid).getName() + " might be using AutoArmor" + " (VL " + violations + ")");
		}
		else if(violations >= 5) {
			Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("AAD"), new Runnable() {
				@Override
				public void run() {
					Punishment.punish(uuid, "AutoArmor (Hack-Client?)");
				}
			}, (long) (3 + Math.random() * 3));
		}
	}
	
	public void setLastItem(ItemStack item) {
		this.lastItem = item;
	}
	
	public ItemStack getLastItem() {
		return this.lastItem;
	}
}
