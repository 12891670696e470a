package hoe.loadout.handlers;

import hoe.loadout.Loadout;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageHandler {

	private String prefix;
	
	public MessageHandler(Loadout plugin) 
	{
		prefix = plugin.getConfig().getString("prefix");
		// A prefix of "none" in any letter case turns the prefix off.
		if(!prefix.equalsIgnoreCase("none")) 
		{
			prefix += " "; //adds a space at the end so it doesnt have to be added at EVERY message
		}
		else 
		{
			prefix = "";
		}
	}
	
	public void clientMessage(Player player, String message, ChatColor chatColor) 
	{
		player.sendMessage(ChatColor.GOLD + prefix + chatColor + message);
	}
	
	public void clientError(Player player, String message) 
	{
		// No colour follows the prefix, so the message stays gold.
		player.sendMessage(ChatColor.GOLD + prefix + message);
	}
}
