// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.standin.StandInItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;
    // Held as its class, so that Gson can store it.
    private StandInItemMeta meta = new StandInItemMeta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * This stub hands out the held meta itself, while Bukkit returns a copy that has to be passed
     * back through setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = (StandInItemMeta) itemMeta;
        return true;
    }
}
