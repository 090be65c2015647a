/*
 * Moves a linked Discord user from the role mapped to their old rank to the role mapped to their
 * new rank, in every guild the bot shares with them. Role ids come from
 * discord.sync.sync-roles.<rank> in HestiaCore's config, and ranks without an entry are skipped.
 */
package me.quartz.hestiadiscord.listener;

import java.util.List;

import me.quartz.hestiadiscord.HestiaDiscord;

import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Member;
import net.dv8tion.jda.api.entities.Role;
import net.dv8tion.jda.api.entities.User;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;

public class SyncRole {

    public static void changeRoles(String discordID, String rank, String oldrank) {
        final Configuration config = Bukkit.getServer().getPluginManager().getPlugin("HestiaCore").getConfig();
        if (config.getBoolean("discord.sync.enabled")) {
            // getUserById only checks JDA's cache, so a user who is not cached returns null and no
            // roles change.
            User user = HestiaDiscord.getJda().getUserById(discordID);
            if (user != null) {
                List<Guild> guilds = HestiaDiscord.getJda().getMutualGuilds(user);
                for (Guild guild : guilds) {
                    Member member = guild.getMember(user);
                    if (member != null) {
                        if (config.contains("discord.sync.sync-roles." + oldrank)) {
                            // Role ids are looked up in this guild.
                            Role oldrole = guild.getRoleById(config.getString("discord.sync.sync-roles." + oldrank));
                            if (oldrole != null) {
                                // complete() blocks the calling thread until Discord answers and
                                // throws on failure; removal runs before the add, so when rank
                                // equals oldrank the role is removed and then given back.
                                guild.removeRoleFromMember(member, oldrole).complete();
                            }
                        }
                        if (config.contains("discord.sync.sync-roles." + rank)) {
                            Role role = guild.getRoleById(config.getString("discord.sync.sync-roles." + rank));
                            if (role != null) {
                                guild.addRoleToMember(member, role).complete();
                            }
                        }
                    }

                }
            }
        }
    }
}
