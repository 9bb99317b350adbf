// Stand-in of a Bukkit server.
package org.bukkit.standin;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plugin that plugin.yml names, in plugins/&lt;name&gt;/, and a console for the players.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private final File folder;
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final Map<UUID, StandInPlayer> players = new HashMap<>();
    private final Map<UUID, StandInPlayer> known = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Future<?>> tasks = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private JavaPlugin plugin;

    private record Handler(Listener listener, Method method, EventPriority priority) {
    }

    public StandInServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /**
     * Reads the console until "stop" or its end.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        server.enablePlugin();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            server.run(line.trim());
        }
        server.disablePlugin();
        System.exit(0);
    }

    public void enablePlugin() throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description.get("name"), new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        System.out.println("[server] enabled " + plugin.getName());
    }

    public void disablePlugin() {
        plugin.onDisable();
        callEvent(new PluginDisableEvent(plugin));
        cancelTasks(plugin);
        System.out.println("[server] disabled " + plugin.getName());
    }

    public void run(String line) {
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                // Players join and quit without a PlayerJoinEvent or PlayerQuitEvent, unlike
                // Bukkit, which fires both.
                case "join" -> join(words[1], words);
                case "quit" -> players.remove(uuidOf(words[1]));
                case "give" -> Arrays.stream(words, 2, words.length).forEach(item -> player(words[1]).give(item(item)));
                case "die" -> player(words[1]).die(new Location(new World(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        Double.parseDouble(words[5])), Double.parseDouble(words[6]), words.length > 7 ? players.get(uuidOf(words[7])) : null);
                default -> act(player(words[0]), words);
            }
        } catch (RuntimeException e) {
            System.out.println("[server] cannot read \"" + line + "\": " + e);
        }
    }

    private void act(StandInPlayer player, String[] words) {
        if (words[1].startsWith("/")) {
            command(words[1]).execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else if (words[1].equals("tab")) {
            String[] args = words.length > 3 ? Arrays.copyOfRange(words, 3, words.length) : new String[]{""};
            player.sendMessage("tab: " + String.join(", ", command(words[2]).tabComplete(player, words[2].substring(1), args)));
        } else if (words[1].equals("click")) {
            player.click(Integer.parseInt(words[2]), ClickType.valueOf(words.length < 4 ? "LEFT" : words[3].equals("shift") ? "SHIFT_LEFT" : words[3].toUpperCase()));
        } else {
            throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private void join(String name, String[] words) {
        StandInPlayer player = new StandInPlayer(name, uuidOf(name), new HashSet<>(Arrays.asList(words).subList(2, words.length)));
        players.put(player.getUniqueId(), player);
        known.put(player.getUniqueId(), player);
    }

    private StandInPlayer player(String name) {
        return Objects.requireNonNull(players.get(uuidOf(name)), name + " is not online");
    }

    private Command command(String typed) {
        return Objects.requireNonNull(commandMap.getCommand(typed.substring(1)), "unknown command " + typed);
    }

    private static ItemStack item(String text) {
        String[] parts = text.split("\\|");
        String[] typeAndAmount = parts[0].split("\\*");
        ItemStack item = new ItemStack(Material.valueOf(typeAndAmount[0]), typeAndAmount.length > 1 ? Integer.parseInt(typeAndAmount[1]) : 1, (short) 0);
        item.getItemMeta().setLore(new ArrayList<>(Arrays.asList(parts).subList(1, parts.length)));
        return item;
    }

    /**
     * A name's UUID as an offline-mode server makes it.
     */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // This is the map's live values view, so removing from it takes a player offline; Bukkit
        // gives an unmodifiable view.
        return players.values();
    }

    public Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    /**
     * Every player who joined, online or not; a name not seen before gets its offline UUID.
     */
    public OfflinePlayer getOfflinePlayer(String name) {
        return known.computeIfAbsent(uuidOf(name), uuid -> new StandInPlayer(name, uuid, Set.of()));
    }

    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        return known.computeIfAbsent(uuid, key -> new StandInPlayer(null, key, Set.of()));
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // Any size is taken here, unlike Bukkit, which throws IllegalArgumentException unless the
        // size is a multiple of 9 from 9 to 54.
        return new StandInInventory(holder, size, title);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method, method.getAnnotation(EventHandler.class).priority()));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    // Handlers run even after an event is cancelled, since ignoreCancelled is
                    // never read; Bukkit skips such handlers for a cancelled Cancellable event.
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    System.out.println("[server] could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
    }

    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // Each tick becomes 50 ms, so delay 20 and period 100 run first after 1000 ms and then
        // every 5000 ms. All tasks share one thread, whereas Bukkit runs async tasks on a pool.
        tasks.add(timer.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
        return tasks.size();
    }

    /**
     * The server runs one plugin, so all tasks are its own.
     */
    public void cancelTasks(Plugin plugin) {
        tasks.forEach(task -> task.cancel(false));
        tasks.clear();
    }
}
