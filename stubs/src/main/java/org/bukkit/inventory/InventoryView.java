// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * A plain class here; Bukkit's view also gives a bottom inventory.
 */
public class InventoryView {

    private final HumanEntity player;
    private final Inventory topInventory;

    public InventoryView(HumanEntity player, Inventory topInventory) {
        this.player = player;
        this.topInventory = topInventory;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }
}
