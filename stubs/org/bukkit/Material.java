// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material
{
	/**
	 * Only six materials exist here, unlike Bukkit's Material, which lists every block and item.
	 */
	STONE, DIRT, TORCH, BREAD, BOW, DIAMOND_SWORD;

	public static Material getMaterial(String name)
	{
		for(Material material : values())
		{
			if(material.name().equals(name))
			{
				return material;
			}
		}
		return null;
	}
}
