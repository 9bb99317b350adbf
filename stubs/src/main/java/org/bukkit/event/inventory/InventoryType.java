// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryType {
    BREWING, CHEST, DISPENSER, HOPPER, PLAYER, WORKBENCH
}
