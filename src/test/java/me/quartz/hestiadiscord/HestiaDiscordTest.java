/*
 * Tests HestiaDiscord's log embeds, Discord linking and role sync against the one world
 * Example.start builds for the whole class. Guild, user, member, HestiaCore's config, the pending
 * codes and every channel history carry over between tests. So each test counts messages before it
 * acts and puts back any config key it changes, and the shut-down test goes last, since afterwards
 * the bot ignores messages.
 */
package me.quartz.hestiadiscord;

import static me.quartz.hestiadiscord.Example.guild;
import static me.quartz.hestiadiscord.Example.member;
import static me.quartz.hestiadiscord.Example.user;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.quartz.hestiadiscord.listener.PrivateMessageListener;
import me.quartz.hestiadiscord.listener.SyncRole;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.Role;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Unannotated tests get JUnit's default order, Integer.MAX_VALUE / 2, so all of them run before
 * the one marked Integer.MAX_VALUE.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HestiaDiscordTest {

    private static Configuration config;

    @BeforeAll
    static void start() throws Exception {
        config = Example.start();
    }

    private static List<Message> history(String log) {
        // Finds the channel by the id under discord.<log>.channel-id, as Example.start created it;
        // the list is the live history and grows as messages arrive.
        return guild.getTextChannelById(config.getString("discord." + log + ".channel-id")).getHistory();
    }

    private static void assertEmbed(String log, Runnable send, String head, String title, String description) {
        // Counting first makes earlier tests' messages irrelevant: exactly one new message is
        // expected, at index sent, colored by Color.decode of discord.<log>.color (e.g. "#FF0000"
        // gives red), with no thumbnail when head is null.
        final int sent = history(log).size();
        send.run();
        assertEquals(sent + 1, history(log).size());
        final MessageEmbed embed = history(log).get(sent).getEmbed();
        assertEquals(Color.decode(config.getString("discord." + log + ".color")), embed.getColor());
        assertEquals(head == null ? null : "https://cravatar.eu/helmavatar/" + head + "/190.png", embed.getThumbnail());
        assertEquals(title, embed.getTitle());
        assertEquals(description, embed.getDescription());
    }

    private static List<Message> replies() {
        return user.getPrivateChannel().getHistory();
    }

    /**
     * Returns the newest reply in the user's private channel, which is an older one when the bot
     * stays silent, so tests expecting silence compare counts instead.
     */
    private static String dm(String content) {
        HestiaDiscord.getJda().receivePrivateMessage(user, content);
        return replies().get(replies().size() - 1).getContentDisplay();
    }

    private static Role role(String rank) {
        return guild.getRoleById(config.getString("discord.sync.sync-roles." + rank));
    }

    @Test
    void reportsLog() {
        assertEmbed("reports-log", () -> API.sendReport("Alex", "Steve", "flying", "lobby", 3), "Steve", "Report on Steve", "Alex reported Steve for flying on lobby (3 reports)\n");
    }

    @Test
    void helpopsLog() {
        assertEmbed("helpops-log", () -> API.sendHelpop("Steve", "stuck", "survival"), "Steve", "Helpop from Steve", "Steve on survival: stuck\n");
    }

    @Test
    void filtersLog() {
        assertEmbed("filters-log", () -> API.sendFilter("Steve", "bad word", "lobby"), "Steve", "Filtered: Steve", "Steve on lobby: bad word\n");
    }

    @Test
    void grantsLog() {
        assertEmbed("grants-log", () -> API.sendGrant("Alex", "Steve", "mvp", "vip", "event", "30d"), "Alex", "Grant: Steve", "Alex gave Steve mvp (was vip) for 30d: event\n");
    }

    @Test
    void punishmentsLog() {
        assertEmbed("punishments-log", () -> API.sendPunishment("banned", "temporary", "Steve", "Alex", "flying", "7d"), "Steve", "Steve banned", "temporary banned by Alex until 7d: flying\n");
    }

    @Test
    void logWithoutHeadCutsOneSpaceAndSkipsUnknownChannel() {
        config.set("discord.reports-log.head", false);
        assertEmbed("reports-log", () -> API.sendReport("Alex", "Steve", "spam  ", "lobby", 1), null, "Report on Steve", "Alex reported Steve for spam  on lobby (1 reports)\n");
        config.set("discord.reports-log.head", true);
        final List<Message> history = history("filters-log");
        final int sent = history.size();
        final String channel = config.getString("discord.filters-log.channel-id");
        // An id expected to match no channel, so nothing should be posted; the real id is restored
        // before asserting, so a failing assert leaves config intact.
        config.set("discord.filters-log.channel-id", "0");
        API.sendFilter("Steve", "bad word", "lobby");
        config.set("discord.filters-log.channel-id", channel);
        assertEquals(sent, history.size());
    }

    @Test
    void syncLinksOnlinePlayer() {
        final Player player = new Player(UUID.randomUUID(), "Steve");
        Bukkit.addPlayer(player);
        // Stored as the number 4217 while the DM sends 004217, which is expected to link: the six
        // characters are read as a number.
        HestiaDiscord.getCodes().put(player.getUniqueId(), 4217);
        assertEquals("Linked to Steve.", dm("!sync 004217"));
        assertEquals(user.getId(), config.getString("discord-ids." + player.getUniqueId()));
        assertEquals(Arrays.asList("Steve, you are linked to steve#4242."), player.getMessages());
        assertFalse(HestiaDiscord.getCodes().containsKey(player.getUniqueId()));
    }

    @Test
    void syncRefusesOfflinePlayerAndInvalidCodes() {
        final UUID offline = UUID.randomUUID();
        HestiaDiscord.getCodes().put(offline, 111111);
        assertEquals("That player is not online.", dm("!sync 111111"));
        assertTrue(HestiaDiscord.getCodes().containsKey(offline));
        // 0111111 equals 111111 as a number but has seven characters, 11a111 is no number, and
        // 222222 is in no entry: each is expected to be refused.
        for (String code : new String[] {"0111111", "11a111", "222222"}) {
            assertEquals("That code is not valid.", dm("!sync " + code));
        }
        final int replied = replies().size();
        // No leading ! means no reply, so the count must not change; dm's return value is ignored
        // here.
        dm("sync 111111");
        assertEquals(replied, replies().size());
    }

    @Test
    void changeRolesSwapsMappedRoles() {
        final List<Role> other = HestiaDiscord.getJda().createGuild().addMember(user).getRoles();
        member.getRoles().clear();
        guild.addRoleToMember(member, role("vip")).complete();
        // Arguments are Discord id, new rank, old rank: vip's role goes and mvp's comes, leaving
        // mvp's alone.
        SyncRole.changeRoles(user.getId(), "mvp", "vip");
        assertEquals(Arrays.asList(role("mvp")), member.getRoles());
        assertTrue(other.isEmpty());
    }

    @Test
    void changeRolesSkipsUnmappedRankAndDisabledSync() {
        member.getRoles().clear();
        // member is expected to have no sync role, so nothing is removed, yet vip's role is still
        // added.
        SyncRole.changeRoles(user.getId(), "vip", "member");
        assertEquals(Arrays.asList(role("vip")), member.getRoles());
        // Disabled sync must leave roles as they are; the flag goes back on at once.
        config.set("discord.sync.enabled", false);
        SyncRole.changeRoles(user.getId(), "mvp", "vip");
        config.set("discord.sync.enabled", true);
        assertEquals(Arrays.asList(role("vip")), member.getRoles());
    }

    @Test
    void botName() {
        assertEquals("HestiaBot#0001", HestiaDiscord.getBotName());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void enableBuildsBotAndDisableShutsItDown() {
        // The bot is expected to carry discord.discord-activity as its activity and a
        // PrivateMessageListener first among its listeners.
        assertEquals(config.getString("discord.discord-activity"), HestiaDiscord.getJda().getActivity().getName());
        assertTrue(HestiaDiscord.getJda().getRegisteredListeners().get(0) instanceof PrivateMessageListener);
        HestiaDiscord.getCodes().put(UUID.randomUUID(), 333333);
        final JDA jda = HestiaDiscord.getJda();
        // Disabling should clear every pending code, the one just added too, and shut the bot down
        // so the DM below gets no reply.
        Bukkit.getServer().getPluginManager().disablePlugins();
        assertTrue(HestiaDiscord.getCodes().isEmpty());
        final int replied = replies().size();
        jda.receivePrivateMessage(user, "!sync 123456");
        assertEquals(replied, replies().size());
    }
}
