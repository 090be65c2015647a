// Stand-in for HestiaCore (can't be had): keeps each player's linked Discord id.
package me.quartz.hestia;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class Hestia extends JavaPlugin {

    private final Map<UUID, String> discordIds = new HashMap<>();

    public Map<UUID, String> getDiscordIds() {
        return discordIds;
    }
}
