/*
 * Builds a paginated six-row menu of one user's revive logs, 45 per page, with the bottom row used
 * for gray filler and previous and next arrows. Each log with gear data becomes an ender chest
 * whose lore shows death and gear details. Shift plus left click revives the log and then opens a
 * freshly built menu. Any other click opens the item preview. The list is read only once, at
 * construction, so a changed list needs a new ReviveGUI.
 */
package net.selvalor.revive.inventories;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.revive.CrankedRevivePlugin;
import net.selvalor.revive.data.ReviveLog;
import net.selvalor.revive.data.ReviveUser;
import net.selvalor.revive.data.SetData;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ReviveGUI {
    private final PaginatedGui reviveGUI;
    private final DateTimeFormatter DATE_FORMATED = DateTimeFormatter.ofPattern("EEE, MMM dd | HH:mm");

    public ReviveGUI(ReviveUser reviveUser){
        // The title uses the player's name while they are online and falls back to the UUID
        // otherwise.
        if (reviveUser.getPlayer() != null) {
            this.reviveGUI = new PaginatedGui(6, 45, Bukkit.getPlayer(reviveUser.getUuid()).getName() + "'s Revive Menu");
        }
        else{
            this.reviveGUI = new PaginatedGui(6, 45, reviveUser.getUuid().toString() + " Revive Menu");
        }

        // Every click is cancelled by default so no item can be taken out of the menu.
        reviveGUI.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        for (ReviveLog reviveLog : reviveUser.getReviveLogs()) {
            // The stored epoch-millisecond death time is shown in New York time, e.g. "Mon, Jan 05
            // | 14:30".
            Instant instant = Instant.ofEpochMilli(reviveLog.getTime());
            ZonedDateTime deathDateTime = instant.atZone(ZoneId.of("America/New_York"));
            String reviveLogDate = deathDateTime.format(DATE_FORMATED);

            SetData setData = reviveLog.getSetData();

            // Logs without gear data get no item at all, so they cannot be previewed or revived
            // from this menu.
            if (setData == null)
                continue;

            Location loc = reviveLog.getLocation();

            ItemStack reviveLogItem = new ItemBuilder(Material.ENDER_CHEST, "&c&lRevive Inventory &c&l(&7"+reviveLogDate+" EST&c&l)")
                    .addLoreLine("")
                    .addLoreLine("&c&lDeath Information")
                    .addLoreLine(" &c&l• &7Killer: &f"+reviveLog.getKillerName())
                    .addLoreLine(" &c&l• &7World: &f"+loc.getWorld().getName())
                    .addLoreLine(" &c&l• &7Location: &f" + "x: " + Math.round(loc.getX()) + ", y: " + Math.round(loc.getY()) + ", z: " + Math.round(loc.getZ()))
                    .addLoreLine(" &c&l• &7Last Damage: &f" + reviveLog.getLastDamage())
                    .addLoreLine(" &c&l• &7Items: &f" + reviveLog.getItems().size())
                    .addLoreLine(" &c&l• &7Died: &f"+getHowLongAgoTheDeathWas(reviveLog)+" Ago")
                    .addLoreLine("")
                    .addLoreLine("&c&lCache Information")
                    .addLoreLine(" &c&l• &7Armor Set: &f"+setData.getArmorSet())
                    .addLoreLine(" &c&l• &7Star Items: &f"+String.join(", ", setData.getStarItems()))
                    .addLoreLine(" &c&l• &7Masks: &f"+(setData.getMasks() == null || setData.getMasks().isEmpty() ? "None" : String.join(", ", setData.getMasks())))
                    .addLoreLine(" &c&l• &7Enchants: &f"+setData.getArmorEnchantments())
                    .addLoreLine("")
                    .addLoreLine("&7&nRight-Click&7 to view revive items.")
                    .addLoreLine("&7&nSHIFT&7 + &7&nLeft-Click&7 to revive this player.")
                    .colorize().build();

            reviveGUI.addItem(new GuiItem(reviveLogItem, click -> {
                // Only shift plus left click revives; any other click, right click included, opens
                // the preview.
                if (click.isShiftClick() && click.isLeftClick()) {
                    reviveLog.revivePlayer((Player) click.getWhoClicked());

                    // This menu still shows the revived log, so a new one is built from the
                    // updated list and opened instead.
                    ReviveGUI reviveGUI = new ReviveGUI(CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(reviveLog.getUuid()));
                    reviveGUI.getReviveGUI().open(click.getWhoClicked());
                } else {
                    RevivePreviewGUI revivePreviewGUI = new RevivePreviewGUI(reviveLog);

                    revivePreviewGUI.getRevivePreviewGUI().open(click.getWhoClicked());
                }
            }));
        }

        // The arrows are set after the bottom fill, so they take the bottom row's first and last
        // slots.
        reviveGUI.getFiller().fillBottom(new GuiItem(createFillerItem()));

        reviveGUI.setItem(6, 1, new GuiItem(createPreviousItem(), event -> {
            reviveGUI.previous();
            event.setCancelled(true);
        }));

        reviveGUI.setItem(6, 9, new GuiItem(createNextItem(), event -> {
            reviveGUI.next();
            event.setCancelled(true);
        }));
    }

    private String getHowLongAgoTheDeathWas(ReviveLog reviveLog){
        // Elapsed milliseconds since death, formatted by TimeUtils for the "Died" lore line.
        long longAgo = System.currentTimeMillis()-reviveLog.getTime();

        return TimeUtils.formatMilliseconds(longAgo);
    }

    public ItemStack createPreviousItem(){
        return new ItemBuilder(Material.ARROW, CC.translate("&c<- Previous Page"), "&7Right-Click&7 to go to the previous page.").colorize().build();
    }

    public ItemStack createNextItem(){
        return new ItemBuilder(Material.ARROW, CC.translate("&aNext Page ->"), "&7Right-Click&7 to go to the next page.").colorize().build();
    }

    public ItemStack createFillerItem(){
        // Gray is picked through the legacy dye data value on a stained glass pane.
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData())).setName("&7").colorize().build();
    }

    public PaginatedGui getReviveGUI() {
        return reviveGUI;
    }

    public DateTimeFormatter getDATE_FORMATED() {
        return DATE_FORMATED;
    }
}
