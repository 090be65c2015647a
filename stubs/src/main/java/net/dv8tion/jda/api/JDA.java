// Stand-in for a JDA 4 bot (not served): an in-memory Discord that a run fills.
package net.dv8tion.jda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dv8tion.jda.api.entities.Activity;
import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;
import net.dv8tion.jda.api.events.message.priv.PrivateMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class JDA {

    private final Activity activity;
    private final List<ListenerAdapter> listeners;
    private final List<Guild> guilds = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private User selfUser;
    private boolean shutdown;

    JDA(Activity activity, List<ListenerAdapter> listeners) {
        this.activity = activity;
        this.listeners = listeners;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<ListenerAdapter> getRegisteredListeners() {
        return listeners;
    }

    public Guild createGuild() {
        final Guild guild = new Guild();
        guilds.add(guild);
        return guild;
    }

    public User createUser(String id, String tag) {
        final User user = new User(id, tag);
        users.put(id, user);
        return user;
    }

    public void setSelfUser(User selfUser) {
        this.selfUser = selfUser;
    }

    /**
     * Null here until setSelfUser runs; JDA sets it on login.
     */
    public User getSelfUser() {
        return selfUser;
    }

    public User getUserById(String id) {
        return users.get(id);
    }

    public TextChannel getTextChannelById(String id) {
        return guilds.stream().map(guild -> guild.getTextChannelById(id)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    public List<Guild> getMutualGuilds(User user) {
        return guilds.stream().filter(guild -> guild.getMember(user) != null).collect(Collectors.toList());
    }

    /**
     * A direct message from author to the bot, until it is shut down.
     */
    public void receivePrivateMessage(User author, String content) {
        if (shutdown) {
            return;
        }
        final PrivateMessageReceivedEvent event = new PrivateMessageReceivedEvent(new Message(content, null), author);
        listeners.forEach(listener -> listener.onPrivateMessageReceived(event));
    }

    /**
     * Only sets a flag that stops receivePrivateMessage; everything else keeps working, while
     * JDA's shutdownNow closes its connection.
     */
    public void shutdownNow() {
        shutdown = true;
    }
}
