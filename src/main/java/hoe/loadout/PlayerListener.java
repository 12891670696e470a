/*
 * Loads a player's saved layout after they join or respawn, when the matching config flag is on
 * and the player has the loadout.load permission, by scheduling Loadout.loadLayout on the main
 * server thread after a configurable delay.
 */
package hoe.loadout;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerListener implements Listener
{
	
	private Loadout plugin;
	
	public PlayerListener(Loadout plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler 
	public void onRespawnEvent(PlayerRespawnEvent event)
	{
		if(plugin.getConfig().getBoolean("on_player_respawn")) 
		{
			delayLoad(event.getPlayer());
		}
	}
	
	@EventHandler
	public void onJoinEvent(PlayerJoinEvent event)
	{
		if(plugin.getConfig().getBoolean("on_player_join")) 
		{
			delayLoad(event.getPlayer());
		}
	}
	
	private void delayLoad(Player player) 
	{
		if(player.hasPermission("loadout.load")) 
		{
			// The delay comes from load_delay and is counted in server ticks; it is read again on
			// every scheduled load.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() 
			{
				@Override
				public void run() 
				{
					plugin.loadLayout(player);
				}
			}, plugin.getConfig().getLong("load_delay"));
		}
	}
}
