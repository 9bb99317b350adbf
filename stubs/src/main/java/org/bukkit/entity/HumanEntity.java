// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public interface HumanEntity extends CommandSender {

    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    boolean isSleeping();
}
