// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        // Unlike Bukkit, this stub neither lowercases the key nor validates it.
        this.key = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    public String toString() {
        return key;
    }
}
