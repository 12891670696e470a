// Stand-in for Bukkit's FileConfiguration, on the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.*;

import org.bspfsystems.yamlconfiguration.file.FileConfigurationOptions;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration
{
	private final YamlConfiguration yaml;

	FileConfiguration(YamlConfiguration yaml)
	{
		this.yaml = yaml;
	}

	public FileConfigurationOptions options()
	{
		return yaml.options();
	}

	public void setDefaults(FileConfiguration defaults)
	{
		yaml.setDefaults(defaults.yaml);
	}

	public boolean contains(String path)
	{
		return yaml.contains(path);
	}

	public void set(String path, Object value)
	{
		yaml.set(path, value);
	}

	public String getString(String path)
	{
		return yaml.getString(path);
	}

	public boolean getBoolean(String path)
	{
		return yaml.getBoolean(path);
	}

	public long getLong(String path)
	{
		return yaml.getLong(path);
	}

	public void save(File file) throws IOException
	{
		yaml.save(file);
	}
}
