// Stand-in of a Bukkit server.
package org.bukkit.standin;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An online player, played from the console; what the player sees prints as "[name] text".
 */
public class StandInPlayer implements Player {

    private static final String[] WORN = {"_BOOTS", "_LEGGINGS", "_CHESTPLATE", "_HELMET"};

    private final String name;
    private final UUID uuid;
    private final Set<String> permissions;
    private final StandInInventory inventory = new StandInInventory(null, 40, "Inventory");
    private Location location = new Location(new World("world"), 0, 64, 0);
    private double lastDamage;
    private Player killer;
    private InventoryView openInventory;

    public StandInPlayer(String name, UUID uuid, Set<String> permissions) {
        this.name = name;
        this.uuid = uuid;
        this.permissions = permissions;
    }

    void give(ItemStack item) {
        for (int i = 0; i < WORN.length; i++) {
            if (item.getType().name().endsWith(WORN[i])) {
                inventory.setItem(36 + i, item);
                return;
            }
        }
        inventory.setItem(Arrays.asList(inventory.getContents()).indexOf(null), item);
    }

    void die(Location location, double lastDamage, Player killer) {
        this.location = location;
        this.lastDamage = lastDamage;
        this.killer = killer;
        List<ItemStack> drops = Arrays.stream(inventory.getContents()).filter(Objects::nonNull).collect(Collectors.toList());
        Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
        inventory.clear();
    }

    /**
     * An uncancelled click takes the item out of the menu. The menu prints again unless the click
     * opened another.
     */
    void click(int slot, ClickType click) {
        InventoryView view = Objects.requireNonNull(openInventory, "no menu open");
        Objects.checkIndex(slot, view.getTopInventory().getSize());
        InventoryClickEvent event = new InventoryClickEvent(view, slot, click);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            view.getTopInventory().setItem(slot, null);
        }
        if (openInventory == view) {
            show(view.getTopInventory());
        }
    }

    private void show(Inventory menu) {
        sendMessage("menu: " + ((StandInInventory) menu).getTitle());
        for (int slot = 0; slot < menu.getSize(); slot++) {
            ItemStack item = menu.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                sendMessage("  " + slot + ": " + item.getType() + (item.getDurability() == 0 ? "" : ":" + item.getDurability()) + " x" + item.getAmount() + " \"" + Objects.toString(meta.getDisplayName(), "") + "\" " + meta.getLore());
            }
        }
    }

    public void sendMessage(String message) {
        // Colour codes are stripped for the console, unlike Bukkit, where the player sees them.
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String name) {
        // Only the names listed at join count, unlike Bukkit, where ops and a permission's
        // declared default can also grant it.
        return permissions.contains(name);
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        show(inventory);
        return openInventory;
    }

    public boolean isSleeping() {
        // Always false here, unlike Bukkit, which reports whether the player lies in a bed.
        return false;
    }

    public Player getKiller() {
        return killer;
    }

    public double getLastDamage() {
        return lastDamage;
    }

    public Location getLocation() {
        return location;
    }
}
