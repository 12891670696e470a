// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.*;

public class JavaPlugin
{
	private File dataFolder;
	private FileConfiguration config;

	public final void init(File dataFolder)
	{
		this.dataFolder = dataFolder;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		// A plain logger named after the data folder, without the plugin-name prefix that Bukkit's
		// PluginLogger puts on each message.
		return Logger.getLogger(dataFolder.getName());
	}

	public InputStream getResource(String name)
	{
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"))));
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if(!file.exists())
		{
			dataFolder.mkdirs();
			try
			{
				Files.copy(getResource("config.yml"), file.toPath());
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}
}
