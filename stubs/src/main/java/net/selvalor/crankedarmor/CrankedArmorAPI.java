// Stand-in of the maker's armor sets plugin.
package net.selvalor.crankedarmor;

import net.selvalor.crankedarmor.struct.ArmorSet;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrankedArmorAPI {

    /**
     * The set named by a lore line "Set:&lt;name&gt;" on all four worn pieces, else null.
     */
    public static ArmorSet getCurrentArmorSet(Player player) {
        String name = null;
        for (ItemStack piece : player.getInventory().getArmorContents()) {
            String set = piece == null ? null : piece.getItemMeta().getLore().stream()
                    .filter(line -> line.startsWith("Set:")).map(line -> line.substring(4)).findFirst().orElse(null);
            if (set == null || (name != null && !name.equals(set))) {
                return null;
            }
            name = set;
        }
        return new ArmorSet(name);
    }
}
