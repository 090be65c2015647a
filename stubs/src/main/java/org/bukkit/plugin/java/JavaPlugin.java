// Stand-in for Bukkit's JavaPlugin (not served): files from plugins/<name>/ when there, else beside its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.Configuration;

public abstract class JavaPlugin {

    private String name;
    private URL description;
    private Configuration config;

    public void init(String name, URL description) {
        this.name = name;
        this.description = description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Configuration getConfig() {
        if (config == null) {
            // Throws here if config.yml is found nowhere; Bukkit's getConfig does not throw for a
            // missing file.
            config = loadFile("config.yml");
        }
        return config;
    }

    public Configuration loadFile(String file) {
        final File own = new File("plugins/" + name, file);
        try {
            return Configuration.load(own.exists() ? own.toURI().toURL() : new URL(description, file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
