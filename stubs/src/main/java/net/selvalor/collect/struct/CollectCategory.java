// Stand-in of the maker's Collect plugin.
package net.selvalor.collect.struct;

import org.bukkit.inventory.ItemStack;

public class CollectCategory {

    final ItemStack[] items;
    final String title;

    public CollectCategory(CollectType type, ItemStack[] items, String title, long time) {
        this.items = items;
        this.title = title;
    }
}
