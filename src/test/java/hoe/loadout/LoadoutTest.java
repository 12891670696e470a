/*
 * Runs the plug-in named in plugin.yml inside the stub server and checks what it prints, logs and
 * writes. Each call to run builds a new Server over the same temporary plugins folder, so a later
 * run reads the files an earlier run saved, as after a restart. Players and their op status start
 * afresh in each run.
 */
package hoe.loadout;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadoutTest
{
	@TempDir
	File plugins;

	//Types the lines; stop waits for the tasks due
	private String run(String... lines) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true, "UTF-8"));
		Server server = new Server(plugins);
		for(String line : lines)
		{
			server.console(line);
		}
		server.stop();
		System.setOut(out);
		return seen.toString("UTF-8");
	}

	private String read(String name) throws IOException
	{
		return new String(Files.readAllBytes(new File(plugins, "Loadout/" + name).toPath()));
	}

	private void configure(String settings) throws IOException
	{
		Files.write(new File(plugins, "Loadout/config.yml").toPath(), settings.getBytes());
	}

	@Test
	void enablesWithDefaultConfigAndDisables() throws Exception
	{
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		// Added to the root logger, which also receives the records of the plug-in's logger.
		Logger.getLogger("").addHandler(handler);
		run();
		handler.flush();
		assertTrue(log.toString().matches("(?s).*Successfully enabled.*Successfully disabled.*"));
		assertTrue(read("config.yml").contains("load_delay: 20"));
	}

	@Test
	void savesAndReplacesLayoutForOpOnly() throws Exception
	{
		String out = run("op bob", "set bob 0 STONE", "set bob 5 TORCH", "bob /loadout", "set bob 0", "bob /loadout", "set eve 0 BOW", "eve /loadout", "loadout");
		assertTrue(out.endsWith("[bob] §6[Loadout] §aSuccessfully set inventory loadout.\n[eve] §6[Loadout] Insufficient permissions to save loadout.\nYou cannot execute this command in console.\n"));
		// There is one key, bob's UUID; slot 0 is gone because the second save, made with slot 0
		// empty, replaced the first layout.
		assertTrue(read("loadouts.yml").matches("[0-9a-f-]{36}:\n  '5': TORCH\n"));
	}

	@Test
	void loadsOnRespawnIntoSavedSlotsThenFreeOnes() throws Exception
	{
		String out = run("op bob", "set bob 0 STONE", "set bob 5 TORCH", "bob /loadout", "set bob 0 TORCH", "set bob 2 BREAD", "set bob 3 STONE", "set bob 5 STONE", "respawn bob");
		// Expected: the saved STONE and TORCH return to slots 0 and 5, and the left-over BREAD and
		// STONE fill the free slots 1 and 2 in their old order.
		assertTrue(out.endsWith("[bob] inventory 0:STONE 1:BREAD 2:STONE 5:TORCH\n[bob] §6[Loadout] §aLoadout successfully loaded!\n"));
	}

	@Test
	void followsPrefixMessageAndRespawnSettings() throws Exception
	{
		run();
		configure("prefix: none\nload_message: false\non_player_respawn: false\n");
		// Respawn loads nothing, so the inventory line comes from join; with load_message false,
		// no loaded message follows it.
		assertEquals("[bob] §6§aSuccessfully set inventory loadout.\n[bob] inventory 1:BOW\n", run("op bob", "set bob 1 BOW", "bob /loadout", "set bob 1", "set bob 4 BOW", "respawn bob", "join bob"));
	}

	@Test
	void loadsOnJoinAfterRestartUnlessOffOrNoLayoutOrNoPermission() throws Exception
	{
		run("op bob", "set bob 2 BOW", "bob /loadout", "op eve", "set eve 0 BOW", "eve /loadout");
		// Expected: bob's BOW moves from slot 0 to his saved slot 2; dave has no layout and eve is
		// not op in this server, so neither of them loads.
		assertEquals("[bob] inventory 2:BOW\n[bob] §6[Loadout] §aLoadout successfully loaded!\n", run("op bob", "set bob 0 BOW", "join bob", "op dave", "respawn dave", "respawn eve"));
		configure("on_player_join: false\n");
		assertEquals("", run("op bob", "join bob"));
	}
}
