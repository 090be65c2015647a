/*
 * Brings up both plug-ins and an in-memory Discord guild built from HestiaCore's config, then
 * drives each feature once and prints the results. start makes a channel per discord key ending in
 * -log, a role per sync-roles rank, and one member. main links a player by direct message, posts
 * to each log, swaps roles and disables the plug-ins. The static guild, user and member are shared
 * with HestiaDiscordTest, so start must run before they are read.
 */
package me.quartz.hestiadiscord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.quartz.hestiadiscord.listener.SyncRole;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.User;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The start: the server's part, then each job once, as HestiaCore and a Discord user would.
 */
public final class Example {

    static Guild guild;
    static User user;
    static Member member;

    /**
     * The server enables both plug-ins; Discord gets what HestiaCore's config names.
     */
    static Configuration start() throws Exception {
        final PluginManager pluginManager = Bukkit.getServer().getPluginManager();
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
        final Configuration config = pluginManager.getPlugin("HestiaCore").getConfig();
        final JDA jda = HestiaDiscord.getJda();
        // getBotName is expected to return this tag.
        jda.setSelfUser(jda.createUser("1", "HestiaBot#0001"));
        guild = jda.createGuild();
        for (String key : config.getConfigurationSection("discord").getKeys()) {
            // Each key such as reports-log becomes a channel whose id is its channel-id, the id
            // HestiaDiscordTest later finds it by.
            if (key.endsWith("-log")) {
                guild.createTextChannel(config.getString("discord." + key + ".channel-id"), key);
            }
        }
        for (String rank : config.getConfigurationSection("discord.sync.sync-roles").getKeys()) {
            guild.createRole(config.getString("discord.sync.sync-roles." + rank), rank);
        }
        user = jda.createUser("301", "steve#4242");
        member = guild.addMember(user);
        return config;
    }

    public static void main(String[] args) throws Exception {
        final Configuration config = start();
        final JDA jda = HestiaDiscord.getJda();
        System.out.println("Bot playing " + jda.getActivity().getName() + ", listening with " + jda.getRegisteredListeners());
        final Player player = new Player(UUID.randomUUID(), "Steve");
        Bukkit.addPlayer(player);
        // Stores Steve's pending code by hand; the first DM below carries a wrong code and the
        // second this one, so only the second should link.
        HestiaDiscord.getCodes().put(player.getUniqueId(), 482913);
        jda.receivePrivateMessage(user, "!sync 123456");
        jda.receivePrivateMessage(user, "!sync 482913");
        System.out.println("HestiaCore links Steve to Discord id " + config.getString("discord-ids." + player.getUniqueId()));
        // snakeyaml keeps mapping keys in file order, so get(0) and get(1) are the first two ranks
        // listed under sync-roles.
        final List<String> ranks = new ArrayList<>(config.getConfigurationSection("discord.sync.sync-roles").getKeys());
        API.sendReport("Alex", "Steve", "flying ", "lobby", 3);
        API.sendHelpop("Steve", "stuck in a wall", "survival");
        API.sendFilter("Steve", "a filtered word", "lobby");
        API.sendGrant("Alex", "Steve", ranks.get(1), ranks.get(0), "won an event", "30d");
        API.sendPunishment("banned", "temporary", "Steve", "Alex", "flying", "in 7 days");
        guild.addRoleToMember(member, guild.getRoleById(config.getString("discord.sync.sync-roles." + ranks.get(0)))).complete();
        // Swaps by Discord id from ranks.get(0) to ranks.get(1); the print that follows should
        // list only the second rank's role.
        SyncRole.changeRoles(user.getId(), ranks.get(1), ranks.get(0));
        System.out.println("Roles after " + ranks.get(0) + " -> " + ranks.get(1) + ": " + member.getRoles());
        System.out.println("Bot name: " + HestiaDiscord.getBotName());
        Bukkit.getServer().getPluginManager().disablePlugins();
        System.out.println("Disabled; pending link codes: " + HestiaDiscord.getCodes());
    }
}
