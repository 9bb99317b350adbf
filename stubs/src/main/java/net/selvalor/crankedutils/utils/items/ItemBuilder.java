// Stand-in of the maker's crankedutils library.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import java.util.stream.Collectors;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    private final ItemStack itemStack;
    private final ItemMeta itemMeta;

    public ItemBuilder(Material material, String name, String... lore) {
        this(new ItemStack(material, 1, (short) 0));
        itemMeta.setDisplayName(name);
        itemMeta.setLore(new ArrayList<>(Arrays.asList(lore)));
    }

    public ItemBuilder(ItemStack itemStack) {
        this.itemStack = itemStack;
        this.itemMeta = itemStack.getItemMeta();
    }

    public ItemBuilder setName(String name) {
        itemMeta.setDisplayName(name);
        return this;
    }

    public ItemBuilder addLoreLine(String line) {
        itemMeta.getLore().add(line);
        return this;
    }

    public ItemBuilder colorize() {
        itemMeta.setDisplayName(CC.translate(itemMeta.getDisplayName()));
        itemMeta.setLore(itemMeta.getLore().stream().map(CC::translate).collect(Collectors.toList()));
        return this;
    }

    public ItemStack build() {
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
