// Stand-in for Bukkit's plug-in manager (not served): loads each plugin.yml on the class path, enables each plug-in after its "depend".
package org.bukkit.plugin;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, List<String>> depends = new HashMap<>();
    private final List<JavaPlugin> enabled = new ArrayList<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void loadPlugins() throws IOException, ReflectiveOperationException {
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            final Configuration description = Configuration.load(url);
            final String name = description.getString("name");
            plugins.put(name, (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance());
            plugins.get(name).init(name, url);
            depends.put(name, description.getStringList("depend"));
        }
    }

    public void enablePlugins() {
        plugins.keySet().forEach(this::enable);
    }

    private void enable(String name) {
        if (!enabled.contains(plugins.get(name))) {
            // A depend that was never loaded throws NullPointerException here; Bukkit skips that
            // plug-in with UnknownDependencyException.
            depends.get(name).forEach(this::enable);
            plugins.get(name).onEnable();
            enabled.add(plugins.get(name));
        }
    }

    public void disablePlugins() {
        Collections.reverse(enabled);
        enabled.forEach(JavaPlugin::onDisable);
        enabled.clear();
    }
}
