// Stand-in of the maker's storageutils library.
package net.selvalor.storageutils.utils;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

import org.bukkit.plugin.Plugin;

/**
 * A cache of values by key, each stored as &lt;plugin data folder&gt;&lt;folder&gt;/&lt;key&gt;.json.
 */
public class SaveLoadManager<T extends KeyToSave> {

    private final Plugin plugin;
    private final Gson gson;
    private final String folder;
    private final Class<T> type;
    private final Map<String, T> cache = new ConcurrentHashMap<>();

    public SaveLoadManager(Plugin plugin, Gson gson, String folder, Class<T> type) {
        this.plugin = plugin;
        this.gson = gson;
        this.folder = folder;
        this.type = type;
    }

    public boolean containsKey(String key) {
        return cache.containsKey(key);
    }

    public void addToCache(T value) {
        cache.put(value.getKey(), value);
    }

    public T getFromCache(String key) {
        return cache.get(key);
    }

    public void load(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            T value = gson.fromJson(reader, type);
            value.setKey(file.getName().replaceFirst("\\.json$", ""));
            addToCache(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveAll() {
        File directory = new File(plugin.getDataFolder() + folder);
        directory.mkdirs();
        for (T value : cache.values()) {
            try (Writer writer = Files.newBufferedWriter(new File(directory, value.getKey() + ".json").toPath())) {
                gson.toJson(value, writer);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
