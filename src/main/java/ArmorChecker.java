/*
 * Probes a player for automatic armor equipping by dropping an armor piece at their feet that only
 * they may pick up, then removing it five ticks later. The repeating task in start() checks
 * everyone once per full interval and, on the other runs, only players in checkedPlayers, which
 * the pickup listener fills after a hit. check() picks a random armor slot and a piece of the same
 * kind listed after the one worn, stores it as the player's lastItem, and tags the drop with the
 * player's UUID for PickupListener to match.
 */
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class ArmorChecker implements Listener {
  
	// instance
	static AadPlugin plugin;
	
	/**
	 * The plugin field is static, so each new ArmorChecker replaces the instance seen by all
	 * checkers.
	 */
	public ArmorChecker(AadPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Players probed on every run instead of only at full sweeps; added on a positive pickup,
	 * removed after five misses or when found offline.
	 */
	public static ArrayList<Player> checkedPlayers = new ArrayList<Player>();
	
	public void start() {
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			private int tick = 0;
			@Override
			public void run() {
				// With the defaults of 600 and 100 the ratio is 6, so runs 0, 6, 12 and so on
				// check all online players and the five between check only checkedPlayers.
				// fullCheckInterval must be at least checkInterval, since a ratio of 0 makes the
				// modulo divide by zero.
				if(tick % (Settings.fullCheckInterval / Settings.checkInterval) == 0) {
					for (Player p : Bukkit.getOnlinePlayers()) {
						check(p);
					}
				}
				else {
					// Removal waits until after the loop because removing inside a for-each throws
					// ConcurrentModificationException; only one offline player is removed per run.
					Player offlinePlayer = null;
					for(Player p : checkedPlayers) {
						if(p.isOnline()) {
							check(p);
						}
						else {
							offlinePlayer = p;
						}
					}
					checkedPlayers.remove(offlinePlayer);
				}
				tick++;
			}
		}, Settings.checkInterval, Settings.checkInterval);
	}
	
	public void check(Player player) {
		// Order matters: for each piece kind the entries run leather, gold, chainmail, iron,
		// diamond, and the search below only offers entries after the worn one.
		ArrayList<Material> armorMaterials = new ArrayList<Material>();
		armorMaterials.add(Material.LEATHER_HELMET);
		armorMaterials.add(Material.LEATHER_BOOTS);
		armorMaterials.add(Material.GOLD_BOOTS);
		armorMaterials.add(Material.CHAINMAIL_BOOTS);
		armorMaterials.add(Material.LEATHER_LEGGINGS);
		armorMaterials.add(Material.GOLD_HELMET);
		armorMaterials.add(Material.CHAINMAIL_HELMET);
		armorMaterials.add(Material.IRON_HELMET);
		armorMaterials.add(Material.IRON_BOOTS);
		armorMaterials.add(Material.LEATHER_CHESTPLATE);
		armorMaterials.add(Material.GOLD_LEGGINGS);
		armorMaterials.add(Material.DIAMOND_HELMET);
		armorMaterials.add(Material.DIAMOND_BOOTS);
		armorMaterials.add(Material.CHAINMAIL_LEGGINGS);
		armorMaterials.add(Material.GOLD_CHESTPLATE);
		armorMaterials.add(Material.CHAINMAIL_CHESTPLATE);
		armorMaterials.add(Material.IRON_LEGGINGS);
		armorMaterials.add(Material.IRON_CHESTPLATE);
		armorMaterials.add(Material.DIAMOND_LEGGINGS);
		armorMaterials.add(Material.DIAMOND_CHESTPLATE);
		
		ArrayList<Material> possibleMaterials = new ArrayList<Material>();
		ItemStack[] armorContentsPlayer = player.getInventory().getArmorContents().clone();
		// Slot 0 to 3 indexes getArmorContents, which armorNames maps as boots, leggings,
		// chestplate, helmet.
		int slot = (int)(Math.random() * 4);
		String[] armorNames = {"BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET"};
		// An empty slot or a head item in the helmet slot goes to the else branch, which offers
		// every material of that slot's kind.
		if(armorContentsPlayer[slot] != null && armorContentsPlayer[slot].getType() != Material.AIR && !armorContentsPlayer[slot].getType().toString().contains("SKULL")) {
			for (int i = 0; i < armorMaterials.size(); i++) {
				if(armorMaterials.get(i) == armorContentsPlayer[slot].getType()) {
					for(int g = i + 1; g < armorMaterials.size(); g++) {
						// The suffix after the underscore keeps the same kind; worn IRON_BOOTS at
						// index 8 yields only DIAMOND_BOOTS, and worn DIAMOND_CHESTPLATE, last in
						// the list, yields nothing, so no item is dropped.
						if(armorContentsPlayer[slot].getType().toString().contains(armorMaterials.get(g).toString().split("_")[1])) {
							possibleMaterials.add(armorMaterials.get(g));
						}
					}
					break;
				}
			}
		}
		else {
			for(int g = 0; g < armorMaterials.size(); g++) {
				if(armorMaterials.get(g).toString().contains(armorNames[slot])) {
					possibleMaterials.add(armorMaterials.get(g));
				}
			}
		}
		
		if(possibleMaterials.size() > 0) {
			final Item dropItem;
			ItemStack toCheck = new ItemStack(possibleMaterials.get((int)(Math.random() * possibleMaterials.size())));
			// Durability is a random 1 to 36, letting the pickup listener tell this drop from
			// ordinary armor of the same material.
			toCheck.setDurability((short) ((int) (Math.random() * 36) + 1));
			Location pLoc = player.getLocation().clone();
			dropItem = pLoc.getWorld().dropItemNaturally(pLoc, toCheck);
			// The metadata value is the target's UUID; PickupListener cancels pickups by anyone
			// else.
			dropItem.setMetadata("aad", new FixedMetadataValue(plugin, player.getUniqueId()));
			dropItem.setPickupDelay(0);
			for(PlayerData data : AadPlugin.players) {
				if(data.uuid.equals(player.getUniqueId()))
					data.setLastItem(toCheck.clone());
			}
			// Removes the probe after 5 ticks so it does not stay on the ground.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					if(dropItem != null) {
						dropItem.remove();
					}
				}
			}, 5L);
		}
	}
}
