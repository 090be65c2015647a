// Stand-in for Bukkit (not served): the one server of this JVM and its players online.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static final Server server = new Server();
    private static final Map<UUID, Player> players = new HashMap<>();

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(UUID uuid) {
        return players.get(uuid);
    }

    public static void addPlayer(Player player) {
        players.put(player.getUniqueId(), player);
    }
}
