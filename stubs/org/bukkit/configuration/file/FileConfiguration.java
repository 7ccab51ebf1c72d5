// Stand-in for the server API's configuration, in YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
    public static FileConfiguration loadConfiguration(File file) {
        try {
            return new Yaml().loadAs(Files.readString(file.toPath()), YamlConfiguration.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<String> getStringList(String path) {
        // Unlike Bukkit, a missing path gives null here, not an empty list.
        return (List<String>) get(path);
    }

    public void set(String path, Object value) {
        put(path, value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(this));
    }
}
