// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                values.putAll(new Yaml().<Map<String, Object>>load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void set(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
    }

    public boolean contains(String path) {
        return values.containsKey(path);
    }

    /**
     * This stub returns the stored list itself, or an immutable empty one, while Bukkit always
     * builds a new list of strings.
     */
    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return (List<String>) values.getOrDefault(path, List.of());
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
