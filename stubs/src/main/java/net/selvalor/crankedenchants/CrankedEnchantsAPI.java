// Stand-in of the maker's enchants plugin.
package net.selvalor.crankedenchants;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;

public class CrankedEnchantsAPI {

    /**
     * One enchantment per lore line "Enchant:&lt;name&gt;" on the worn armor.
     */
    public static List<String> getEnchantments(Player player) {
        return Arrays.stream(player.getInventory().getArmorContents()).filter(Objects::nonNull)
                .flatMap(piece -> piece.getItemMeta().getLore().stream())
                .filter(line -> line.startsWith("Enchant:")).map(line -> line.substring(8))
                .collect(Collectors.toList());
    }
}
