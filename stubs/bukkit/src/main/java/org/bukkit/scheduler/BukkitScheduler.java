// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	final Map<Long, List<Runnable>> due = new HashMap<Long, List<Runnable>>();
	long now = 0;

	public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		due.computeIfAbsent(now + delay, tick -> new ArrayList<Runnable>()).add(runnable);
	}

	/**
	 * Returns no task id, unlike Bukkit, so the task cannot be cancelled.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		runTaskLater(plugin, new Runnable() {
			public void run() {
				runnable.run();
				runTaskLater(plugin, this, period);
			}
		}, delay);
	}

	public void tick() {
		List<Runnable> tasks = due.remove(++now);
		if(tasks != null) {
			for(Runnable task : tasks)
				task.run();
		}
	}
}
