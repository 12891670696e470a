/*
 * Handles the loadout command: a player with the loadout.save permission has their current
 * inventory layout stored through the plugin and gets a confirmation, while others get an error or
 * a console notice.
 */
package hoe.loadout.handlers;

import hoe.loadout.Loadout;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
	
	private Loadout plugin;
	
	public CommandHandler(Loadout plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) 
		{
			if(sender.hasPermission("loadout.save")) 
			{
				plugin.saveLayout((Player)sender, ((Player)sender).getInventory());
				plugin.getMessageHandler().clientMessage((Player)sender, "Successfully set inventory loadout.", ChatColor.GREEN);
			}
			else {
				plugin.getMessageHandler().clientError((Player)sender, "Insufficient permissions to save loadout.");
			}	
		}
		else {
			sender.sendMessage("You cannot execute this command in console.");
		}
		
		// Returning true in every case keeps the server from printing the command's usage text,
		// whatever arguments were given.
		return true;
	}
}
