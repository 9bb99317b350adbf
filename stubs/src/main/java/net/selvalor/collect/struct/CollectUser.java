// Stand-in of the maker's Collect plugin.
package net.selvalor.collect.struct;

import java.util.*;

import org.bukkit.ChatColor;

public class CollectUser {

    private final String uuid;
    private final List<CollectCategory> categories = new ArrayList<>();

    public CollectUser(String uuid) {
        this.uuid = uuid;
    }

    public void add(CollectCategory category) {
        categories.add(category);
        String title = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', category.title));
        System.out.println("[Collect] " + uuid + ": " + title + ", " + category.items.length + " items");
    }
}
