// Stand-in of the Bukkit API.
package org.bukkit.persistence;

public interface PersistentDataType {

    PersistentDataType STRING = new PersistentDataType() {
    };
}
