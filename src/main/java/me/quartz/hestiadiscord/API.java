/*
 * Builds Discord embed messages for five kinds of server events (reports, help requests, chat
 * filter hits, rank grants and punishments) and posts each one to a text channel set in the
 * HestiaCore plugin's configuration. Every method follows the same path: read its
 * discord.<kind>-log section, optionally add a player-head thumbnail, decode the embed colour,
 * trim one trailing space from the free-text argument, fill {placeholders} in the title and in
 * each configured message line, then look up the channel by id and queue the send. Nothing is kept
 * between calls, and the bot client comes from HestiaDiscord.getJda().
 */
package me.quartz.hestiadiscord;

import java.awt.Color;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.TextChannel;

import org.bukkit.configuration.Configuration;

public class API {

    /**
     * Placeholders filled here are {executor}, {player} (the target), {reason}, {server} and
     * {reports}, the last as the decimal text of the count, so 3 becomes "3".
     */
    public static void sendReport(String executor, String target, String reason, String server, int reports) {
        // Config is read fresh from the HestiaCore plugin on every call rather than cached here.
        final Configuration config = HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final EmbedBuilder embedBuilder = new EmbedBuilder();
        if (config.getBoolean("discord.reports-log.head")) {
            // The thumbnail shows the reported target's head, not the executor's, with the name
            // placed into the avatar URL as given at size 190.
            embedBuilder.setThumbnail("https://cravatar.eu/helmavatar/" + target + "/190.png");
        }
        // Color.decode accepts decimal, 0x or # hex, or octal text, so "#FF0000" gives red; a
        // malformed value throws NumberFormatException and no embed is sent.
        embedBuilder.setColor(Color.decode(config.getString("discord.reports-log.color")));
        // Only a single trailing space is removed, so "spam  " becomes "spam ". The reason must be
        // non-empty, because substring(-1) on an empty string throws
        // StringIndexOutOfBoundsException.
        if (reason.substring(reason.length() - 1).equalsIgnoreCase(" ")) {
            reason = reason.substring(0, reason.length() - 1);
        }
        embedBuilder.setTitle(config.getString("discord.reports-log.title").replace("{executor}", executor).replace("{player}", target).replace("{reason}", reason).replace("{server}", server).replace("{reports}", reports + ""));
        final StringBuilder sb = new StringBuilder();
        // Each configured line gets the same substitutions as the title and is followed by a
        // newline, so the description ends with one "\n"; an empty list yields an empty
        // description.
        for (String s : config.getStringList("discord.reports-log.message")) {
            String message = s.replace("{executor}", executor).replace("{player}", target).replace("{reason}", reason).replace("{server}", server).replace("{reports}", reports + "");
            sb.append(message).append("\n");
        }
        embedBuilder.setDescription(sb.toString());
        TextChannel textChannel = HestiaDiscord.getJda().getTextChannelById(config.getString("discord.reports-log.channel-id"));
        // An unknown id, or a channel the bot cannot see, yields null and the report is dropped
        // without any error.
        if (textChannel != null) {
            // queue() sends asynchronously, so this returns before Discord accepts the message and
            // failures are not reported back to the caller.
            textChannel.sendMessage(embedBuilder.build()).queue();
        }
    }

    public static void sendHelpop(String executor, String reason, String server) {
        final Configuration config = HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final EmbedBuilder embedBuilder = new EmbedBuilder();
        if (config.getBoolean("discord.helpops-log.head")) {
            // Help requests show the requesting player's head, and the placeholders are {player},
            // {reason} and {server}.
            embedBuilder.setThumbnail("https://cravatar.eu/helmavatar/" + executor + "/190.png");
        }
        embedBuilder.setColor(Color.decode(config.getString("discord.helpops-log.color")));
        if (reason.substring(reason.length() - 1).equalsIgnoreCase(" ")) {
            reason = reason.substring(0, reason.length() - 1);
        }
        embedBuilder.setTitle(config.getString("discord.helpops-log.title").replace("{player}", executor).replace("{reason}", reason).replace("{server}", server));
        final StringBuilder sb = new StringBuilder();
        for (String s : config.getStringList("discord.helpops-log.message")) {
            s = s.replace("{player}", executor).replace("{reason}", reason).replace("{server}", server);
            sb.append(s).append("\n");
        }
        embedBuilder.setDescription(sb.toString());
        TextChannel textChannel = HestiaDiscord.getJda().getTextChannelById(config.getString("discord.helpops-log.channel-id"));
        if (textChannel != null) {
            textChannel.sendMessage(embedBuilder.build()).queue();
        }
    }

    public static void sendFilter(String executor, String message, String server) {
        final Configuration config = HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final EmbedBuilder embedBuilder = new EmbedBuilder();
        if (config.getBoolean("discord.filters-log.head")) {
            embedBuilder.setThumbnail("https://cravatar.eu/helmavatar/" + executor + "/190.png");
        }
        embedBuilder.setColor(Color.decode(config.getString("discord.filters-log.color")));
        // The same single-space trim is applied to the filtered chat message, so an empty message
        // throws here.
        if (message.substring(message.length() - 1).equalsIgnoreCase(" ")) {
            message = message.substring(0, message.length() - 1);
        }
        embedBuilder.setTitle(config.getString("discord.filters-log.title").replace("{player}", executor).replace("{message}", message).replace("{server}", server));
        final StringBuilder sb = new StringBuilder();
        for (String s : config.getStringList("discord.filters-log.message")) {
            String ms = s.replace("{player}", executor).replace("{message}", message).replace("{server}", server);
            sb.append(ms).append("\n");
        }
        embedBuilder.setDescription(sb.toString());
        TextChannel textChannel = HestiaDiscord.getJda().getTextChannelById(config.getString("discord.filters-log.channel-id"));
        if (textChannel != null) {
            textChannel.sendMessage(embedBuilder.build()).queue();
        }
    }

    public static void sendGrant(String executor, String player, String rank, String oldrank, String reason, String duration) {
        final Configuration config = HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final EmbedBuilder embedBuilder = new EmbedBuilder();
        if (config.getBoolean("discord.grants-log.head")) {
            // Grants show the promoter's (executor's) head rather than the promoted player's.
            embedBuilder.setThumbnail("https://cravatar.eu/helmavatar/" + executor + "/190.png");
        }
        embedBuilder.setColor(Color.decode(config.getString("discord.grants-log.color")));
        if (reason.substring(reason.length() - 1).equalsIgnoreCase(" ")) {
            reason = reason.substring(0, reason.length() - 1);
        }
        // {promoter} maps to executor and {previous-rank} to oldrank, and duration is inserted as
        // given with no formatting.
        embedBuilder.setTitle(config.getString("discord.grants-log.title").replace("{promoter}", executor).replace("{player}", player).replace("{rank}", rank).replace("{previous-rank}", oldrank).replace("{reason}", reason).replace("{duration}", duration));
        final StringBuilder sb = new StringBuilder();
        for (String s : config.getStringList("discord.grants-log.message")) {
            String ms = s.replace("{promoter}", executor).replace("{player}", player).replace("{rank}", rank).replace("{previous-rank}", oldrank).replace("{reason}", reason).replace("{duration}", duration);
            sb.append(ms).append("\n");
        }
        embedBuilder.setDescription(sb.toString());
        TextChannel textChannel = HestiaDiscord.getJda().getTextChannelById(config.getString("discord.grants-log.channel-id"));
        if (textChannel != null) {
            textChannel.sendMessage(embedBuilder.build()).queue();
        }
    }

    public static void sendPunishment(String action, String type, String player, String punisher, String reason, String expire) {
        final Configuration config = HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        final EmbedBuilder embedBuilder = new EmbedBuilder();
        if (config.getBoolean("discord.punishments-log.head")) {
            // Punishments show the punished player's head.
            embedBuilder.setThumbnail("https://cravatar.eu/helmavatar/" + player + "/190.png");
        }
        embedBuilder.setColor(Color.decode(config.getString("discord.punishments-log.color")));
        if (reason.substring(reason.length() - 1).equalsIgnoreCase(" ")) {
            reason = reason.substring(0, reason.length() - 1);
        }
        // Title placeholders are {action}, {type}, {player}, {punisher}, {reason} and {expire},
        // with expire inserted verbatim.
        embedBuilder.setTitle(config.getString("discord.punishments-log.title").replace("{action}", action).replace("{type}", type).replace("{player}", player).replace("{punisher}", punisher).replace("{reason}", reason).replace("{expire}", expire));
        final StringBuilder sb = new StringBuilder();
        for (String s : config.getStringList("discord.punishments-log.message")) {
            String ms = s.replace("{action}", action).replace("{type}", type).replace("{action}", type).replace("{player}", player).replace("{punisher}", punisher).replace("{reason}", reason).replace("{expire}", expire);
            sb.append(ms).append("\n");
        }
        embedBuilder.setDescription(sb.toString());
        TextChannel textChannel = HestiaDiscord.getJda().getTextChannelById(config.getString("discord.punishments-log.channel-id"));
        if (textChannel != null) {
            textChannel.sendMessage(embedBuilder.build()).queue();
        }
    }
}
