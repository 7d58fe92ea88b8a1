/*
 * Judges an ArmorChecker probe when its tagged drop is picked up. Pickups by anyone other than the
 * UUID in the aad metadata are cancelled. For that player, a delayed task looks for the probe in
 * the armor slots: finding it there flags a violation and keeps the player under frequent checks,
 * while five pickups in a row without it drop them from checkedPlayers. The probe is then stripped
 * from the armor slots, and one matching stack is taken from the inventory.
 */
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickupListener implements Listener {

	AadPlugin plugin;
	public PickupListener(AadPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPickup(final PlayerPickupItemEvent event) {
		final Player player = event.getPlayer();
		final Item item = event.getItem();
		if(item.hasMetadata("aad")) {
			if(!player.getUniqueId().equals(item.getMetadata("aad").get(0).value())) {
				event.setCancelled(true);
				return;
			}
			// Waits 3 to 5 ticks so the item has reached the inventory and any automatic equip has
			// had time to happen.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					for(PlayerData data : AadPlugin.players) {
						if(data.getUuid().equals(player.getUniqueId())) {
							boolean positiveResult = false;
							ItemStack[] armorContentsPlayerOrig = player.getInventory().getArmorContents().clone();
							ItemStack[] armorContentsPlayer = player.getInventory().getArmorContents().clone();
							for (ItemStack piece : armorContentsPlayer) {
								// A piece counts as the probe only when both its material and its
								// random durability match lastItem.
								if(piece != null && piece.getType() == data.getLastItem().getType() && piece.getDurability() == data.getLastItem().getDurability()) {
									data.flag();
									positiveResult = true;	
									piece.setType(Material.AIR);
								}
							}
							if(!armorContentsPlayerOrig.equals(armorContentsPlayer)) {
								player.getInventory().setArmorContents(armorContentsPlayer);
								player.updateInventory();
							}
							
							ItemStack[] invContentsPlayerOrig = player.getInventory().getContents().clone();
							ItemStack[] invContentsPlayer = player.getInventory().getContents().clone();
							for (int i = 0; i < invContentsPlayer.length; i++) {
								if(invContentsPlayer[i] != null && invContentsPlayer[i].getType() == data.getLastItem().getType() && invContentsPlayer[i].getDurability() == data.getLastItem().getDurability() && invContentsPlayer[i].getItemMeta().equals(data.getLastItem().getItemMeta())) {
									// Only the first stack matching material, durability and meta
									// is cleared.
									invContentsPlayer[i] = null;
									break;
								}
							}
							if(!invContentsPlayerOrig.equals(invContentsPlayer)) {
								player.getInventory().setContents(invContentsPlayer);
							}
							
							if(positiveResult) {
								data.misses = 0;
								if(!ArmorChecker.checkedPlayers.contains(player))
									ArmorChecker.checkedPlayers.add(player);
							}
							else {
								data.misses = data.misses + 1;
								// Five probes in a row without an equip take the player off the
								// frequent list; a hit resets the count to zero.
								if(data.misses >= 5)
									ArmorChecker.checkedPlayers.remove(player);
							}
						}
					}
				}
			}, (long) (3 + Math.random() * 3));
		}
	}
}
