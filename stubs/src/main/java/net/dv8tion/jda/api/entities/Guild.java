// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.entities;

import java.util.HashMap;
import java.util.Map;

import net.dv8tion.jda.api.requests.RestAction;

public class Guild {

    private final Map<String, TextChannel> textChannels = new HashMap<>();
    private final Map<String, Role> roles = new HashMap<>();
    private final Map<User, Member> members = new HashMap<>();

    public TextChannel createTextChannel(String id, String name) {
        return textChannels.computeIfAbsent(id, key -> new TextChannel(name));
    }

    public Role createRole(String id, String name) {
        return roles.computeIfAbsent(id, key -> new Role(name));
    }

    public Member addMember(User user) {
        return members.computeIfAbsent(user, key -> new Member());
    }

    public TextChannel getTextChannelById(String id) {
        return textChannels.get(id);
    }

    public Role getRoleById(String id) {
        return roles.get(id);
    }

    public Member getMember(User user) {
        return members.get(user);
    }

    /**
     * Checks run only when queued or completed here and skip the member; JDA checks both guilds at
     * once.
     */
    public RestAction<Void> addRoleToMember(Member member, Role role) {
        return new RestAction<>(() -> member.getRoles().add(own(role)));
    }

    public RestAction<Void> removeRoleFromMember(Member member, Role role) {
        return new RestAction<>(() -> member.getRoles().remove(own(role)));
    }

    private Role own(Role role) {
        if (!roles.containsValue(role)) {
            throw new IllegalArgumentException("Role must be from the same guild");
        }
        return role;
    }
}
