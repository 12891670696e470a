package hoe.loadout;

import hoe.loadout.handlers.CommandHandler;
import hoe.loadout.handlers.MessageHandler;
import hoe.loadout.handlers.StorageHandler;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Loadout extends JavaPlugin 
{
	//Declares the variables for each of the handlers 
	private CommandHandler commandHandler;
	private PlayerListener playerListener;
	private StorageHandler storageHandler;
	private MessageHandler messageHandler;
	
	@Override
	public void onEnable() 
	{
		//Initialises all the handlers and clases
		commandHandler = new CommandHandler(this);
		Bukkit.getPluginCommand("loadout").setExecutor(commandHandler);
		
		playerListener = new PlayerListener(this);
		Bukkit.getPluginManager().registerEvents(playerListener, this);
		
		storageHandler = new StorageHandler(this);
		messageHandler = new MessageHandler(this);
		
		//Creates the default configuration file
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		
		getLogger().info("Successfully enabled.");
	}
	
	@Override
	public void onDisable()
	{
		getLogger().info("Successfully disabled.");
	}
	
	/**
	 * Gets the current command handler class
	 */
	public CommandHandler getCommandHandler() 
	{
		return commandHandler;
	}
	
	/**
	 * gets the current storage handler class
	 */
	public StorageHandler getStorageHandler() 
	{
		return storageHandler;
	}
	
	/**
	 * gets the current messagehandler class
	 */
	public MessageHandler getMessageHandler() 
	{
		return messageHandler;
	}
	
	/**
	 * Saves the contents of the inventory into a file. saving the material of that index and its location.
	 */
	public void saveLayout(Player player, Inventory inventory) 
	{
		getStorageHandler().setLayout(player, inventory);
	}
	
	/**
	 * Loads and sets the layout for a specific player
	 */
	public void loadLayout(Player player)
	{
		// With no saved layout the inventory is left untouched and no message is sent.
		if(getStorageHandler().ifLayoutExists(player))
		{
			Inventory loadedInv = getStorageHandler().getLayout(player);
			Inventory playerInv = player.getInventory();
			// Scratch inventory with no holder, used to build the new arrangement before it is
			// copied onto the player.
			Inventory tempInv = Bukkit.getServer().createInventory(null, InventoryType.PLAYER);
			
			//Organises the inventory to match the one in the file
			for(int i = 0; i < playerInv.getSize(); i++)
			{
				for(int j = 0; j < loadedInv.getSize(); j++)
				{
					if( loadedInv.getItem(j) != null && playerInv.getItem(i) != null)//First check whether either item is null
					{
						// Each player stack goes to the first free slot whose saved material
						// matches. The null check on tempInv stops two stacks landing in one slot.
						if(loadedInv.getItem(j).getType() == playerInv.getItem(i).getType() && tempInv.getItem(j) == null) //checks that the materials are the same
						{
							tempInv.setItem(j, playerInv.getItem(i)); //Sets the new inventory with the material at the index of the loaded one
							// Emptying the source slot makes the null check above fail for the
							// rest of the inner loop, so a stack is placed at most once.
							playerInv.setItem(i, null);
						}
					}
				}
			}
			
			
			int invElement = 0; //Counter to iterate through the array
			// Unmatched stacks, compacted in order. E.g. leftovers [A, B] with free slots 2 and 5
			// give A to 2 and B to 5.
			ItemStack[] playerInvArray = fixArray(playerInv.getContents());
			//Fills in the gaps of the inventory for non-matching items
				
			for(int i = 0; i < tempInv.getSize(); i++)
			{
				if(tempInv.getItem(i) == null)
				{
					// Once the leftovers run out, the remaining free slots stay empty.
					if(invElement != playerInvArray.length) //prevents an out of bounds error
					{
						tempInv.setItem(i, playerInvArray[invElement]);
						invElement++;
					}
				}
				
			}
			
			//Finalises the process by updating the player's inventory
			player.getInventory().clear();
			// The player's items are replaced by tempInv's contents, which hold every stack the
			// player had unless the leftovers outnumber the free slots.
			player.getInventory().setContents(tempInv.getContents());
			player.updateInventory();
			
			if(getConfig().getBoolean("load_message")) {
				getMessageHandler().clientMessage(player, "Loadout successfully loaded!", ChatColor.GREEN);
			}
		}
	}
	
	/**
	 * Removes any null values in the array.
	 */
	private ItemStack[] fixArray(ItemStack[] items) 
	{
		ArrayList<ItemStack> removed = new ArrayList<ItemStack>();
		for(ItemStack is: items) 
		{
			if(is != null) 
			{
				removed.add(is);
			}
		}
		
		return removed.toArray(new ItemStack[removed.size()]);
	}
}
