/*
 * Enables the plug-ins after blanking HestiaCore's discord-token and expects HestiaDiscord to hold
 * no bot.
 */
package me.quartz.hestiadiscord;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class EmptyTokenTest {

    @Test
    void emptyTokenBuildsNoBot() throws Exception {
        Bukkit.getServer().getPluginManager().loadPlugins();
        // Placed between the two calls: HestiaCore exists only after loadPlugins, and the edit
        // must be in its config before enabling.
        Bukkit.getServer().getPluginManager().getPlugin("HestiaCore").getConfig().set("discord.discord-token", "");
        Bukkit.getServer().getPluginManager().enablePlugins();
        assertNull(HestiaDiscord.getJda());
    }
}
