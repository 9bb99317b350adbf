/*
 * Records a revive log for each player death that drops items. It copies the drops without
 * potions, captures the player's set data, and skips players in a blocked world. It then stores
 * the log, with time, last damage, location and killer name, in the revive manager under the
 * player's UUID. LOWEST priority makes it run before handlers at higher priorities, so it sees the
 * drops before they can change them.
 */
package net.selvalor.revive.listeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.revive.CrankedRevivePlugin;
import net.selvalor.revive.data.ReviveLog;
import net.selvalor.revive.data.SetData;
import net.selvalor.revive.managers.AdminLogManager;
import net.selvalor.revive.managers.ReviveManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathListener implements Listener {

    private final List<String> blockedWorlds = Arrays.asList("tournament_world", "event_world");
    private final ReviveManager reviveManager;
    private final AdminLogManager adminLogManager;

    public PlayerDeathListener(CrankedRevivePlugin plugin) {
        reviveManager = plugin.getReviveManager();
        adminLogManager = plugin.getAdminLogManager();
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerDeath(PlayerDeathEvent event) {
        // A death with no drops leaves no log at all.
        if (event.getDrops().isEmpty()) {
            return;
        }

        // Copying keeps the potion removal below off the event's own drop list, so potions still
        // drop in the world.
        List<ItemStack> items = new ArrayList<>(event.getDrops());

        items.removeIf(itemStack -> itemStack.getType() == Material.POTION);

        SetData setData = new SetData();

        setData.buildSetDataFromPlayer(event.getEntity());

        // World names must match exactly, case included.
        if(blockedWorlds.contains(event.getEntity().getLocation().getWorld().getName())) {
            return;
        }

        ReviveLog reviveLog = new ReviveLog(event.getEntity().getUniqueId(), System.currentTimeMillis(), items, event.getEntity().getLastDamage(), event.getEntity().getLocation(), setData);
        // getKiller is null for deaths not caused by a player, such as falls or mobs, so those are
        // logged as "Unknown".
        reviveLog.setKiller(event.getEntity().getKiller() == null ? "Unknown" : event.getEntity().getKiller().getName());

        reviveManager.addReviveLog(event.getEntity().getUniqueId(), reviveLog);
    }
}
