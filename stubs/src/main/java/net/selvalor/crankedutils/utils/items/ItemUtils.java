// Stand-in of the maker's crankedutils library.
package net.selvalor.crankedutils.utils.items;

import org.bukkit.inventory.ItemStack;

public class ItemUtils {

    public static boolean isHelmet(ItemStack itemStack) {
        return itemStack != null && itemStack.getType().name().endsWith("_HELMET");
    }
}
