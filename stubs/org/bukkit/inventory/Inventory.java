// Stand-in for Bukkit's Inventory: 36 slots, null where empty.
package org.bukkit.inventory;

public class Inventory
{
	private ItemStack[] items = new ItemStack[36];

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}

	public ItemStack[] getContents()
	{
		return items.clone();
	}

	public void setContents(ItemStack[] contents)
	{
		// Any array length becomes the new size here, whereas Bukkit rejects an array longer than
		// the inventory and keeps its size.
		items = contents.clone();
	}

	public void clear()
	{
		items = new ItemStack[items.length];
	}
}
