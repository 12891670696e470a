/*
 * Stores each player's layout in loadouts.yml in the plugin data folder, keyed by the player's
 * UUID, with one entry per slot index holding the material name. The YAML is loaded lazily on
 * first access, with the bundled loadouts.yml resource set as its defaults, and written back to
 * disk after each change. setLayout writes a layout, getLayout rebuilds it as one-item stacks in a
 * fresh player-type inventory, and ifLayoutExists checks for the UUID key.
 */
package hoe.loadout.handlers;

import hoe.loadout.Loadout;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StorageHandler {
	
	private Loadout plugin;
	private File file = null;
	private FileConfiguration fileConfig = null;
	
	public StorageHandler(Loadout plugin) 
	{
		this.plugin = plugin;
		
		fileConfig = getFile();
		fileConfig.options().copyDefaults(true);
	}
	
	private void reloadStorage() 
	{
		if(file == null) 
		{
			file = new File(plugin.getDataFolder(), "loadouts.yml");
		}
		
		// loadConfiguration gives an empty configuration when the file does not exist yet, so the
		// first save creates it.
		fileConfig = YamlConfiguration.loadConfiguration(file);
		
		Reader fileStream = null;
		try {
			fileStream = new InputStreamReader(plugin.getResource("loadouts.yml"), "UTF8");
		}
		catch(UnsupportedEncodingException e) {
			plugin.getLogger().warning(e.getMessage());
		}
		if(fileStream != null)
		{
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(fileStream);
			fileConfig.setDefaults(defConfig);
		}
		
	}

	public FileConfiguration getFile()
	{
		if(fileConfig == null) 
		{
			reloadStorage();
		}
		
		return fileConfig;
	}
	
	public void saveFile() 
	{
		if(fileConfig == null || file == null) 
		{
			return;
		}
		
		try {
			getFile().save(file);
		}
		catch(IOException e) {
			plugin.getLogger().warning(e.getMessage());
		}
	}
	
	public void setLayout(Player player, Inventory inventory)
	{
		if(getFile().contains(player.getUniqueId().toString()))
		{
			// Removing the whole UUID section first drops slots that were filled before but are
			// empty now.
			getFile().set(player.getUniqueId().toString(), null); //Clears the file of any previous data
			saveFile();
		}
		for(int i = 0; i < inventory.getSize(); i++)
		{
			if(inventory.getItem(i) != null)
			{
				String uuid = player.getUniqueId().toString();
				getFile().set(uuid + "." + i, inventory.getItem(i).getType().toString());
			}
		}
		
		saveFile();
	}
	
	public Inventory getLayout(Player player)
	{
		Inventory inv = Bukkit.getServer().createInventory(null, InventoryType.PLAYER);
		
		// For example, if the key uuid.5 holds a material name, slot 5 gets one item of that
		// material; slots without a key stay empty.
		for(int i = 0; i < inv.getSize(); i++)
		{
			if(getFile().contains(player.getUniqueId().toString() + "." + i))
			{
				Material mat = Material.getMaterial(getFile().getString(player.getUniqueId() + "." + i));
				inv.setItem(i, new ItemStack(mat, 1));
			}
		}
		return inv;
	}
	
	public boolean ifLayoutExists(Player player) 
	{
		return getFile().contains(player.getUniqueId().toString());
	}
}
