// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static Command getPluginCommand(String name)
	{
		return server.getPluginCommand(name);
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}
}
