// Stand-in of the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    /**
     * This stub always returns the top inventory, while Bukkit gives the bottom inventory for
     * clicks there and null for clicks outside the window.
     */
    public Inventory getClickedInventory() {
        return view.getTopInventory();
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public boolean isLeftClick() {
        return click != ClickType.RIGHT;
    }

    public boolean isShiftClick() {
        return click == ClickType.SHIFT_LEFT;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
