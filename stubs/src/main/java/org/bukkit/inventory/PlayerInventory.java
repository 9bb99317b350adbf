// Stand-in of the Bukkit API.
package org.bukkit.inventory;

/**
 * Slots 0 to 35 are held; 36 to 39 are worn: boots, leggings, chestplate, helmet.
 */
public interface PlayerInventory extends Inventory {

    ItemStack[] getArmorContents();

    ItemStack getHelmet();
}
