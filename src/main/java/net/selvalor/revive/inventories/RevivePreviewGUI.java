/*
 * Read-only paginated view of one revive log's items, with a gray bottom row and a back arrow. The
 * arrow rebuilds the revive menu for the log's owner from current data. Clicks are cancelled by
 * default, so the items can only be looked at.
 */
package net.selvalor.revive.inventories;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.revive.CrankedRevivePlugin;
import net.selvalor.revive.data.ReviveLog;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class RevivePreviewGUI {
    private PaginatedGui revivePreviewGUI;

    public RevivePreviewGUI(ReviveLog reviveLog){
        // Six rows with a page size of 54.
        this.revivePreviewGUI = new PaginatedGui(6, 54, "Revive Items Preview");

        revivePreviewGUI.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        // Items are shown in list order and get no click action, so the default cancel applies to
        // each of them.
        for (ItemStack item : reviveLog.getItems()){
            revivePreviewGUI.addItem(new GuiItem(item));
        }

        revivePreviewGUI.getFiller().fillBottom(new GuiItem(createFillerItem()));

        revivePreviewGUI.setItem(6, 1, new GuiItem(createPreviousItem(), event -> {
            // The revive menu is rebuilt rather than reused, so it reflects any revive done since
            // it was opened.
            ReviveGUI reviveGUI = new ReviveGUI(CrankedRevivePlugin.getInstance().getReviveManager().getReviveUser(reviveLog.getUuid()));

            reviveGUI.getReviveGUI().open(event.getWhoClicked());
            event.setCancelled(true);
        }));
    }

    public ItemStack createPreviousItem(){
        return new ItemBuilder(Material.ARROW, CC.translate("&c<- Go Back"), "&7Right-Click&7 to go back.").colorize().build();
    }

    public ItemStack createFillerItem(){
        return new ItemBuilder(new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData())).setName("&7").colorize().build();
    }

    public PaginatedGui getRevivePreviewGUI() {
        return revivePreviewGUI;
    }
}
