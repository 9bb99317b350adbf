// Stand-in of the maker's star items plugin.
package net.selvalor.staritems;

import java.util.*;

import net.selvalor.staritems.struct.StarItem;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StarItemsAPI {

    /**
     * One star item per lore line "Star:&lt;name&gt;" on the items held in slots 0 to 35.
     */
    public static List<StarItem> getStarItemFromCache(Player player) {
        List<StarItem> starItems = new ArrayList<>();
        for (int slot = 0; slot < 36; slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            if (item != null) {
                item.getItemMeta().getLore().stream().filter(line -> line.startsWith("Star:"))
                        .forEach(line -> starItems.add(new StarItem(line.substring(5))));
            }
        }
        return starItems;
    }
}
