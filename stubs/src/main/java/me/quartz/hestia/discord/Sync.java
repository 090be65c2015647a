// Stand-in for HestiaCore's Discord link (can't be had).
package me.quartz.hestia.discord;

import java.util.UUID;

import me.quartz.hestia.Hestia;

public class Sync {

    private final Hestia hestia;

    public Sync(Hestia hestia) {
        this.hestia = hestia;
    }

    /**
     * Records the player's Discord id in HestiaCore's data, under discord-ids.
     */
    public void syncDiscordId(UUID uuid, String discordId) {
        hestia.getConfig().set("discord-ids." + uuid, discordId);
    }
}
