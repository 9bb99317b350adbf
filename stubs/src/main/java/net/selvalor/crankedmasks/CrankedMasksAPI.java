// Stand-in of the maker's masks plugin.
package net.selvalor.crankedmasks;

import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedmasks.struct.Mask;

import org.bukkit.inventory.ItemStack;

public class CrankedMasksAPI {

    /**
     * One mask per lore line "Mask:&lt;name&gt;" on the item.
     */
    public static List<Mask> getMasksOnItem(ItemStack itemStack) {
        return itemStack.getItemMeta().getLore().stream()
                .filter(line -> line.startsWith("Mask:")).map(line -> new Mask(line.substring(5)))
                .collect(Collectors.toList());
    }
}
