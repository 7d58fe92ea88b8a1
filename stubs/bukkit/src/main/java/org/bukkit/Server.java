// Stand-in for the Bukkit server: runs plugins and the actions read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final World world = new World();
	final List<Player> players = new ArrayList<Player>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message.replaceAll("\u00a7.", ""));
		}
	};

	public Server() {
		// Each new Server replaces the static one. Bukkit refuses to set the server twice.
		Bukkit.server = this;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for(String jar : args)
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.run(line.trim());
			} catch(RuntimeException e) {
				System.out.println(e);
			}
		}
		for(JavaPlugin plugin : server.pluginManager.plugins)
			plugin.onDisable();
	}

	// Reads plugin.yml, creates the main class and enables it.
	public void load(ClassLoader loader) throws Exception {
		JavaPlugin.loading = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(JavaPlugin.loading.getMain()).newInstance();
		pluginManager.plugins.add(plugin);
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.split(" +");
		Player player = Bukkit.getPlayer(words.length > 1 ? words[1] : "");
		if(words[0].equals("join")) {
			player = new Player(words[1]);
			players.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else if(words[0].equals("quit")) {
			// The player leaves the online list before the quit event fires. In Bukkit, quit
			// handlers still see them online.
			players.remove(player);
			pluginManager.callEvent(new PlayerQuitEvent(player));
		}
		else if(words[0].equals("tick")) {
			for(int i = 0; i < Integer.parseInt(words[1]); i++)
				scheduler.tick();
		}
		else if(words[0].equals("wear")) {
			player.getInventory().wear(new ItemStack(Material.valueOf(words[2])));
		}
		else if(words[0].equals("pickup")) {
			// Every item on the ground is offered, with no distance or pickup delay, unlike
			// Bukkit.
			for(Item item : new ArrayList<Item>(world.items)) {
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
				pluginManager.callEvent(event);
				if(!event.isCancelled()) {
					player.getInventory().addItem(item.getItemStack());
					item.remove();
				}
				System.out.println(player.getName() + (event.isCancelled() ? " is refused " : " takes ") + item.getItemStack());
			}
		}
		else if(words[0].equals("equip")) {
			for(ItemStack stack : player.getInventory().getContents()) {
				if(stack != null)
					player.getInventory().wear(stack);
			}
		}
		else if(words[0].equals("look")) {
			String held = Arrays.toString(player.getInventory().getContents()).replaceAll("null, |, null|null", "");
			System.out.println(player.getName() + " wears " + Arrays.toString(player.getInventory().getArmorContents()) + ", holds " + held);
		}
		else {
			for(JavaPlugin plugin : pluginManager.plugins) {
				Map<String, Object> command = plugin.getDescription().getCommands().get(words[0]);
				// The usage is printed to standard output as written. Bukkit sends it to the
				// sender with <command> replaced.
				if(command != null && !plugin.onCommand(console, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
					System.out.println(command.get("usage"));
			}
		}
	}
}
