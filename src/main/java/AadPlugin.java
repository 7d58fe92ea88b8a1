/*
 * Plugin entry point: on enable it loads the config, starts the repeating armor checker, registers
 * the pickup and join/quit listeners, and gives every player already online a PlayerData record.
 * The static players list is the shared state read by the checker, the pickup listener and the
 * join/quit listener. The /aad check <name> command runs a single probe on one online player.
 */
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AadPlugin extends JavaPlugin {
	
	public static ArrayList<PlayerData> players = new ArrayList<PlayerData>();
	
	FileConfiguration config = getConfig();
	
	@Override
	public void onEnable() {
		ConfigHandler.load();
		ConfigHandler.prepare();
		// Looks this plugin up by the name AAD, so that name must match the registered one for
		// start() to get a usable instance.
		new ArmorChecker((AadPlugin) Bukkit.getPluginManager().getPlugin("AAD")).start();
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + ">> " + ChatColor.BOLD + "AutoArmorDetector " + ChatColor.YELLOW + ChatColor.BOLD + getDescription().getVersion() + ChatColor.GREEN + " <<");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "(Checks) AutoArmor detection has been enabled.");
		getServer().getPluginManager().registerEvents(new PickupListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		// Players already online at enable time get no join event, so their records are created
		// here.
		for(Player player : Bukkit.getOnlinePlayers())
			players.add(new PlayerData(player.getUniqueId()));
	}
	
	@Override
	public void onDisable() {
	}
	
	@Override
	public boolean onCommand(final CommandSender cs, final Command cmd, final String cmdLabel, final String[] args) {
		if (cmd.getName().equalsIgnoreCase("aad")) {
			// Only the two-argument form is handled; any other input returns false, and Bukkit
			// then shows the usage text.
			if (args.length == 2) {
				final String task = args[0];
				if (task.equalsIgnoreCase("check")) {
					Player player = Bukkit.getPlayer(args[1]);
					if (player == null) {
						cs.sendMessage(ChatColor.RED + args[1] + " is not online.");
					}
					else {
						new ArmorChecker(this).check(player);
						cs.sendMessage(ChatColor.GREEN + "Checked " + player.getName() + ".");
					}
					return true;
				}
			}
		}
		return false;
	}
}
