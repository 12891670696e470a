// Stand-in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler
{
	/**
	 * Returns nothing here, unlike Bukkit, where it returns the scheduled task's id.
	 */
	void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks);
}
