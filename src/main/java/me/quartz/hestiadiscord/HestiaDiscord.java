/*
 * Plugin entry point that holds the Discord bot client, the plugin instance and a map of pending
 * link codes as statics, so API, SyncRole and PrivateMessageListener reach them without a
 * reference.
 */
package me.quartz.hestiadiscord;

import java.util.HashMap;
import java.util.UUID;

import javax.security.auth.login.LoginException;

import me.quartz.hestiadiscord.listener.PrivateMessageListener;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.Activity;

import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

public final class HestiaDiscord extends JavaPlugin {

    private static HestiaDiscord instance;
    private static JDA jda;

    /**
     * Maps a player UUID to the number they must send the bot; PrivateMessageListener removes an
     * entry when it links, and onDisable empties it.
     */
    private static HashMap<UUID, Integer> codes = new HashMap<>();

    public static HestiaDiscord getInstance() {
        return instance;
    }

    public static JDA getJda() {
        return jda;
    }

    public static HashMap<UUID, Integer> getCodes() {
        return codes;
    }

    @Override
    public void onEnable() {
        instance = this;
        final Configuration config = getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        // The null check avoids building a second client on re-enable, and an empty token leaves
        // jda null.
        if (jda == null) {
            try {
                if (!config.getString("discord.discord-token").equalsIgnoreCase("")) {
                    jda = new JDABuilder(config.getString("discord.discord-token")).setActivity(Activity.of(Activity.ActivityType.DEFAULT, config.getString("discord.discord-activity"))).addEventListeners(new PrivateMessageListener()).build();
                }
            } catch (LoginException e) {
                // A rejected token only logs the stack trace, and the plugin stays enabled without
                // a bot.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDisable() {
        if (jda != null) {
            jda.shutdownNow();
            // Nulling the field lets the next onEnable build a fresh client.
            jda = null;
        }
        codes.clear();
    }

    public static String getBotName() {
        // Needs a running client, since jda is null before login or after disable.
        return jda.getSelfUser().getAsTag();
    }
}
