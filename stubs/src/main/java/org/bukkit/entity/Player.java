// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

public interface Player extends HumanEntity, OfflinePlayer {

    Player getKiller();

    double getLastDamage();

    Location getLocation();
}
