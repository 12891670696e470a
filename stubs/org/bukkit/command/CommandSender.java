// Stand-in for Bukkit's CommandSender; as such, the console.
package org.bukkit.command;

public class CommandSender
{
	public void sendMessage(String text)
	{
		System.out.println(text);
	}

	public boolean hasPermission(String node)
	{
		return true;
	}
}
