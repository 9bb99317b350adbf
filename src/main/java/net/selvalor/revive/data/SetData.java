/*
 * Snapshot of a player's gear at death, read from the enchant, mask, armor and star item plugins'
 * APIs: how many enchantments the armor carries, the names of the masks on the helmet, the current
 * armor set name and the star item names. All fields stay at their defaults until
 * buildSetDataFromPlayer runs, and masks can stay null even after it.
 */
package net.selvalor.revive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.selvalor.crankedarmor.CrankedArmorAPI;
import net.selvalor.crankedenchants.CrankedEnchantsAPI;
import net.selvalor.crankedmasks.CrankedMasksAPI;
import net.selvalor.crankedmasks.struct.Mask;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.staritems.struct.StarItem;

import org.bukkit.entity.Player;

public class SetData implements Serializable {

    private List<String> masks;
    private List<String> starItems;
    private String armorSet;
    private int armorEnchantments;

    public void buildSetDataFromPlayer(Player player){
        // A null or empty enchantment result counts as 0; otherwise the count is the result's
        // size.
        this.armorEnchantments = CrankedEnchantsAPI.getEnchantments(player) != null && !CrankedEnchantsAPI.getEnchantments(player).isEmpty() ? CrankedEnchantsAPI.getEnchantments(player).size() : 0;

        // Masks are only read when the helmet slot holds a helmet; otherwise masks keeps its old
        // value, null on a new object, which the menu shows as "None".
        if (ItemUtils.isHelmet(player.getInventory().getHelmet())) {
            List<Mask> masks = CrankedMasksAPI.getMasksOnItem(player.getInventory().getHelmet());

            this.masks = masks != null && !masks.isEmpty() ? Objects.requireNonNull(CrankedMasksAPI.getMasksOnItem(player.getInventory().getHelmet())).stream()
                    .map(Mask::getName)
                    .collect(Collectors.toList()) : new ArrayList<>();
        }

        // The string "none" stands in when the player has no current armor set.
        this.armorSet = CrankedArmorAPI.getCurrentArmorSet(player) == null ? "none" : Objects.requireNonNull(CrankedArmorAPI.getCurrentArmorSet(player)).getName();

        // Never null after a build: a null or empty cache gives an empty list, which the menu
        // joins to an empty string.
        this.starItems = StarItemsAPI.getStarItemFromCache(player) != null && !StarItemsAPI.getStarItemFromCache(player).isEmpty() ? StarItemsAPI.getStarItemFromCache(player).stream()
                .map(StarItem::getName)
                .collect(Collectors.toList()) : new ArrayList<>();
    }

    public List<String> getMasks() {
        return masks;
    }

    public List<String> getStarItems() {
        return starItems;
    }

    public String getArmorSet() {
        return armorSet;
    }

    public int getArmorEnchantments() {
        return armorEnchantments;
    }
}
