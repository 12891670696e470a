// Stand-in for the Minecraft server: loads the plugin.yml plug-in, runs console lines and tasks on one main thread.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException
	{
		Bukkit.server = this;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml")));
		for(String name : description.getConfigurationSection("commands").getKeys(false))
		{
			commands.put(name, new Command());
		}
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
		{
			server.console(line);
		}
		server.stop();
	}

	public void console(String line) throws InterruptedException
	{
		try
		{
			mainThread.submit(() -> dispatch(line.split(" "))).get();
		}
		catch(ExecutionException e)
		{
			e.getCause().printStackTrace();
		}
	}

	private Object dispatch(String[] words) throws ReflectiveOperationException
	{
		switch(words[0])
		{
			case "join":
				pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
				break;
			case "respawn":
				pluginManager.callEvent(new PlayerRespawnEvent(player(words[1])));
				break;
			case "op":
				player(words[1]).setOp(true);
				break;
			case "set":
				player(words[1]).getInventory().setItem(Integer.parseInt(words[2]), words.length > 3 ? new ItemStack(Material.valueOf(words[3]), 1) : null);
				break;
			default:
				if(words.length > 1 && words[1].startsWith("/"))
				{
					words[1] = words[1].substring(1);
					command(player(words[0]), words, 1);
				}
				else
				{
					command(console, words, 0);
				}
		}
		return null;
	}

	private Player player(String name)
	{
		return players.computeIfAbsent(name, Player::new);
	}

	private void command(CommandSender sender, String[] words, int at)
	{
		Command command = commands.get(words[at]);
		if(command == null)
		{
			sender.sendMessage("Unknown command.");
		}
		else
		{
			command.execute(sender, words[at], Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	public void stop() throws InterruptedException
	{
		mainThread.shutdown();
		mainThread.awaitTermination(1, TimeUnit.DAYS);
		plugin.onDisable();
	}

	public Inventory createInventory(Object holder, InventoryType type)
	{
		// Holder and type are ignored and every inventory has 36 slots, unlike Bukkit, which sizes
		// the inventory by its type.
		return new Inventory();
	}

	public BukkitScheduler getScheduler()
	{
		// The plugin argument is ignored and each tick becomes a fixed 50 ms on the single
		// executor thread, whereas Bukkit runs the task after that many server ticks.
		return (plugin, task, ticks) -> mainThread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Command getPluginCommand(String name)
	{
		return commands.get(name);
	}
}
