/*
 * A serializable record of one death: the owner's UUID, the death time in epoch milliseconds, the
 * items, the last damage, the location, a gear snapshot and a killer name set after construction.
 * revivePlayer hands it back once. It checks that the log is still in the owner's list, messages
 * the reviver and the owner if online, removes the log, adds the items to the owner's collect
 * storage as a revive category, and writes an admin log line.
 */
package net.selvalor.revive.data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import net.selvalor.collect.CollectPlugin;
import net.selvalor.collect.struct.CollectCategory;
import net.selvalor.collect.struct.CollectType;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.revive.CrankedRevivePlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ReviveLog implements Serializable {

    private final UUID uuid;
    private final long time;
    private final List<ItemStack> items;
    /**
     * Not final and not in the constructor; stays null until setKiller is called.
     */
    private String killerName;
    private final double lastDamage;
    private final Location location;

    private final SetData setData;

    public ReviveLog(UUID uuid, long time, List<ItemStack> items, double lastDamage, Location location, SetData setData){
        this.uuid = uuid;
        this.time = time;
        // The list is stored as passed, so later changes to it show up here.
        this.items = items;
        this.lastDamage = lastDamage;
        this.location = location;
        this.setData = setData;
    }

    public void setKiller(String killerName){
        this.killerName = killerName;
    }

    public void revivePlayer(Player whoRevived){
        // A log already revived, e.g. from a second open menu, is out of the list, so nothing is
        // handed out again.
        if (!CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getReviveLogs().contains(this)){
            return;
        }

        // The date is taken in the America/New_York zone, matching the EST label in the category
        // title and in the menu.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd | HH:mm");
        LocalDateTime localDateTime = LocalDateTime.now(ZoneId.of("America/New_York"));
        String date = localDateTime.format(dateFormatter);

        // If the owner is online, both players get a message and the reviver sees the owner's
        // name; otherwise the reviver sees the UUID.
        if (CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getPlayer() != null){
            CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getPlayer().sendMessage(CC.translate("&a&l(!)&a A revive inventory has been added to your /collect"));
            whoRevived.sendMessage(CC.translate("&a&l(!)&a Successfully revived " + CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getPlayer().getName()));
        }
        else{
            whoRevived.sendMessage(CC.translate("&a&l(!)&a Successfully revived " + CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getUuid()));
        }

        // ReviveLog does not override equals, so contains and remove match this exact instance
        // only. Removing it before the collect entry is added makes the check above turn away any
        // later call.
        CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(uuid).getReviveLogs().remove(this);

        // Items are copied into an array for the category; its title carries the revive date and
        // its timestamp is the current time in milliseconds.
        CollectPlugin.getInstance().getCollectManager().getOrCreate(uuid.toString()).add(new CollectCategory(CollectType.REVIVE, items.toArray(new ItemStack[items.size()]), "&c&lRevive Inventory &c&l(&7"+date+" EST&c&l)", System.currentTimeMillis()));

        CrankedRevivePlugin.getInstance().getAdminLogManager().addLog("&fRevived: &c"+ Bukkit.getOfflinePlayer(uuid).getName() +"&7, &fBy: &a"+ whoRevived.getName() +"&7, &fAt: &7"+localDateTime.format(dateFormatter));

    }

    public UUID getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public String getKillerName() {
        return killerName;
    }

    public double getLastDamage() {
        return lastDamage;
    }

    public Location getLocation() {
        return location;
    }

    public SetData getSetData() {
        return setData;
    }
}
