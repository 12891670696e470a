// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
	private final Material type;

	/**
	 * The amount is ignored here, unlike Bukkit's ItemStack, which stores it.
	 */
	public ItemStack(Material type, int amount)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}
}
