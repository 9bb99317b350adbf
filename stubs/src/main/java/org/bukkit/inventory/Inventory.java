// Stand-in of the Bukkit API.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    void clear();

    InventoryHolder getHolder();
}
