// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.standin.StandInServer;

public final class Bukkit {

    private static StandInServer server;

    public static Server getServer() {
        return server;
    }

    /**
     * This stub replaces any server set earlier, while Bukkit throws once a server has been set.
     */
    public static void setServer(StandInServer server) {
        Bukkit.server = server;
    }

    /**
     * This stub returns a fixed string, while Bukkit reports the version of the server that is
     * running.
     */
    public static String getBukkitVersion() {
        return "1.16.5-R0.1-SNAPSHOT";
    }

    public static PluginManager getPluginManager() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return server.getOfflinePlayer(uuid);
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return server.createInventory(holder, size, title);
    }
}
