// Stand-in of a Bukkit server.
package org.bukkit.standin;

import java.util.*;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;

public class StandInItemMeta implements ItemMeta, PersistentDataContainer {

    private String displayName;
    private List<String> lore = new ArrayList<>();
    private final Map<String, Object> data = new HashMap<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return this;
    }

    public void set(NamespacedKey key, PersistentDataType type, Object value) {
        // The type is ignored here, unlike Bukkit, which rejects a value that does not fit the
        // type.
        data.put(key.toString(), value);
    }

    public Object get(NamespacedKey key, PersistentDataType type) {
        return data.get(key.toString());
    }
}
