// Stand-in of a Bukkit server.
package org.bukkit.standin;

import java.util.Arrays;

import org.bukkit.inventory.*;

public class StandInInventory implements PlayerInventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    /**
     * Keeps the given stack itself, so later changes to it show here; a Bukkit server stores a
     * copy.
     */
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOfRange(items, 36, 40);
    }

    public ItemStack getHelmet() {
        return items[39];
    }
}
