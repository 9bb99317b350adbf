/*
 * Keeps log strings in memory, stored under the config key "logs". save writes the list and saves
 * the config file; load appends the stored entries to the current list.
 */
package net.selvalor.revive.managers;

import java.util.ArrayList;
import java.util.List;

import net.selvalor.revive.CrankedRevivePlugin;

public class AdminLogManager {

    private final List<String> logs;
    private final CrankedRevivePlugin plugin;

    public AdminLogManager(CrankedRevivePlugin plugin) {
        this.plugin = plugin;
        this.logs = new ArrayList<>();
    }

    public void addLog(String log) {
        logs.add(log);
    }

    public void save() {
        plugin.getConfig().set("logs", logs);
        plugin.saveConfig();
    }

    public void load() {
        if(!plugin.getConfig().contains("logs")) {
            return;
        }
        // Entries are appended, so calling load twice duplicates every stored entry.
        plugin.getConfig().getStringList("logs").forEach(this::addLog);
    }

    public void clear() {
        logs.clear();
        // The config file itself is not saved here, so it keeps the old entries until save runs.
        plugin.getConfig().set("logs", null);
    }

    public List<String> getLogs() {
        return logs;
    }

}
