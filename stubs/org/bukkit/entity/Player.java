// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender
{
	private final String name;
	private final Inventory inventory = new Inventory();
	private boolean op;

	public Player(String name)
	{
		this.name = name;
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	@Override
	public boolean hasPermission(String node)
	{
		return op;
	}

	@Override
	public void sendMessage(String text)
	{
		super.sendMessage("[" + name + "] " + text);
	}

	/**
	 * Prints the filled slots as a chat line here, whereas Bukkit resends the inventory to the
	 * client and prints nothing.
	 */
	public void updateInventory()
	{
		String view = "inventory";
		for(int i = 0; i < inventory.getSize(); i++)
		{
			if(inventory.getItem(i) != null)
			{
				view += " " + i + ":" + inventory.getItem(i).getType();
			}
		}
		sendMessage(view);
	}
}
