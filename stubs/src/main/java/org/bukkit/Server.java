// Stand-in for a Bukkit server (not served): its plug-in manager and the players online.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<UUID, Player> players = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The player with this UUID, or null when they are not online.
     */
    public Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    /**
     * Puts the player online, as a join would.
     */
    public void addPlayer(Player player) {
        players.put(player.getUniqueId(), player);
    }
}
