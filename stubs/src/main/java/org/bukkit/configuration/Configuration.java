// Stand-in for Bukkit's configuration (not served): YAML by snakeyaml, read by dotted paths.
package org.bukkit.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Configuration {

    private final Map<String, Object> root;

    public Configuration(Map<String, Object> root) {
        this.root = root;
    }

    public static Configuration load(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new Configuration(new Yaml().load(in));
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        return contains(path) ? get(path).toString() : null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            ((List<Object>) get(path)).forEach(value -> list.add(value.toString()));
        }
        return list;
    }

    /**
     * Bukkit gives null for a path that is no section; here the result wraps null and its getKeys
     * throws.
     */
    public Configuration getConfigurationSection(String path) {
        return new Configuration((Map<String, Object>) get(path));
    }

    public Set<String> getKeys() {
        return root.keySet();
    }

    /**
     * A null value is stored here, where Bukkit removes the key.
     */
    public void set(String path, Object value) {
        final String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }
}
