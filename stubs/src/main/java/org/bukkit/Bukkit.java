// Stand-in for Bukkit (not served): the one server of this JVM.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static final Server server = new Server();

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }
}
