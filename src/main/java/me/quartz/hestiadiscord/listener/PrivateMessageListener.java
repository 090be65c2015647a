/*
 * Completes account linking from Discord direct messages: a user sends "!sync " followed by a
 * six-digit code, the code is matched to a player UUID in HestiaDiscord's code map, and if that
 * player is online the Discord id is stored through HestiaCore's Sync and both sides are told. A
 * wrong length, a non-digit or an unknown code gets the code-invalid reply, and other messages are
 * ignored.
 */
package me.quartz.hestiadiscord.listener;

import java.util.UUID;

import me.quartz.hestia.Hestia;
import me.quartz.hestia.discord.Sync;
import me.quartz.hestia.utils.MessageUtil;
import me.quartz.hestiadiscord.HestiaDiscord;

import net.dv8tion.jda.api.events.message.priv.PrivateMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PrivateMessageListener extends ListenerAdapter {

    @Override
    public void onPrivateMessageReceived(PrivateMessageReceivedEvent event) {
        final Hestia hestia = (Hestia) HestiaDiscord.getInstance().getServer().getPluginManager().getPlugin("HestiaCore");
        if (event.getMessage().getContentDisplay().startsWith("!sync ")) {
            // replace removes every "!sync " occurrence, so "!sync 012345" gives "012345".
            String code = event.getMessage().getContentDisplay().replace("!sync ", "");
            if (code.length() == 6) {
                if (NumberUtils.isDigits(code)) {
                    // Six digits always fit in an int, and leading zeros vanish, so "012345"
                    // matches a stored value of 12345.
                    int codeInt = Integer.parseInt(code);
                    UUID uuid = getUUID(codeInt);
                    if (uuid != null) {
                        Player player = Bukkit.getPlayer(uuid);
                        if (player != null) {
                            // The code is used up only on success; if the player is offline it
                            // stays in the map for another try.
                            HestiaDiscord.getCodes().remove(uuid);
                            Sync sync = new Sync(hestia);
                            sync.syncDiscordId(uuid, event.getAuthor().getId());
                            player.sendMessage(new MessageUtil(hestia).fileM("discord", "linked").replace("{player}", player.getName()).replace("{user}", event.getAuthor().getAsTag()));
                            event.getChannel().sendMessage(new MessageUtil(hestia).fileM("discord", "discord-linked").replace("{player}", player.getName())).queue();
                        } else {
                            event.getChannel().sendMessage(new MessageUtil(hestia).fileM("discord", "not-online")).queue();
                        }
                    } else {
                        event.getChannel().sendMessage(new MessageUtil(hestia).fileM("discord", "code-invalid")).queue();
                    }
                } else {
                    event.getChannel().sendMessage(new MessageUtil(hestia).fileM("discord", "code-invalid")).queue();
                }
            } else {
                event.getChannel().sendMessage(new MessageUtil(hestia).fileM("discord", "code-invalid")).queue();
            }
        }
    }

    private UUID getUUID(int code) {
        for (UUID uuid : HestiaDiscord.getCodes().keySet()) {
            // The Integer value is unboxed, so this compares numbers; if two players hold the same
            // code, the first UUID in HashMap iteration order wins.
            if (HestiaDiscord.getCodes().get(uuid) == code) {
                return uuid;
            }
        }
        return null;
    }
}
