// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin getPlugin(String name) {
		for(JavaPlugin plugin : plugins) {
			if(plugin.getDescription().getName().equals(name))
				return plugin;
		}
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Handlers run with no priority order, and a handler's exception propagates. Bukkit sorts
	 * handlers by priority and logs exceptions.
	 */
	public void callEvent(PlayerEvent event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
