// Stand-in of the Bukkit API.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {

    void set(NamespacedKey key, PersistentDataType type, Object value);

    Object get(NamespacedKey key, PersistentDataType type);
}
