package me.quartz.hestiadiscord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.quartz.hestia.Hestia;
import me.quartz.hestiadiscord.listener.SyncRole;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.User;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

/**
 * The start: does the server's part, then what HestiaCore and a Discord user would, so that every
 * job runs once and prints what it did.
 */
public final class Example {

    static Guild guild;
    static User user;
    static Member member;

    /**
     * The server enables HestiaCore, then this plug-in. Discord gets what HestiaCore's config
     * names: a guild with the log channels and the synced roles, a member, the bot's own user.
     */
    static Configuration start() throws Exception {
        Bukkit.getServer().getPluginManager().loadPlugins();
        Bukkit.getServer().getPluginManager().enablePlugins();
        final Configuration config = Bukkit.getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final JDA jda = HestiaDiscord.getJda();
        jda.setSelfUser(jda.createUser("1", "HestiaBot", "0001"));
        guild = jda.createGuild();
        for (String key : config.getConfigurationSection("discord").getKeys()) {
            if (key.endsWith("-log")) {
                guild.createTextChannel(config.getString("discord." + key + ".channel-id"), key);
            }
        }
        for (String rank : config.getConfigurationSection("discord.sync.sync-roles").getKeys()) {
            guild.createRole(config.getString("discord.sync.sync-roles." + rank), rank);
        }
        user = jda.createUser("300000000000000001", "steve", "4242");
        member = guild.addMember(user);
        return config;
    }

    public static void main(String[] args) throws Exception {
        final Configuration config = start();
        System.out.println("Bot built, playing " + HestiaDiscord.getJda().getActivity().getName() + ", listening with " + HestiaDiscord.getJda().getRegisteredListeners());
        final List<String> ranks = new ArrayList<>(config.getConfigurationSection("discord.sync.sync-roles").getKeys());
        final Player player = new Player(UUID.randomUUID(), "Steve");
        Bukkit.getServer().addPlayer(player);
        HestiaDiscord.getCodes().put(player.getUniqueId(), 482913);
        HestiaDiscord.getJda().receivePrivateMessage(user, "!sync 123456");
        HestiaDiscord.getJda().receivePrivateMessage(user, "!sync 482913");
        final Hestia hestia = (Hestia) Bukkit.getServer().getPluginManager().getPlugin("HestiaCore");
        System.out.println("HestiaCore links " + player.getName() + " to Discord id " + hestia.getDiscordIds().get(player.getUniqueId()));
        API.sendReport("Alex", "Steve", "flying ", "lobby", 3);
        API.sendHelpop("Steve", "stuck in a wall", "survival");
        API.sendFilter("Steve", "a filtered word", "lobby");
        API.sendGrant("Alex", "Steve", ranks.get(1), ranks.get(0), "won an event", "30d");
        API.sendPunishment("banned", "temporary", "Steve", "Alex", "flying", "in 7 days");
        guild.addRoleToMember(member, guild.getRoleById(config.getString("discord.sync.sync-roles." + ranks.get(0)))).complete();
        System.out.println("Roles of " + user.getAsTag() + ": " + member.getRoles());
        SyncRole.changeRoles(user.getId(), ranks.get(1), ranks.get(0));
        System.out.println("Roles of " + user.getAsTag() + " after " + ranks.get(0) + " -> " + ranks.get(1) + ": " + member.getRoles());
        System.out.println("Bot name: " + HestiaDiscord.getBotName());
        Bukkit.getServer().getPluginManager().disablePlugins();
        System.out.println("Plug-ins disabled; pending link codes: " + HestiaDiscord.getCodes());
    }
}
