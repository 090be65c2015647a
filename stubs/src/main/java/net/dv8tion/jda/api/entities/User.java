// Stand-in for JDA 4 (not served): a user, with the private channel the bot answers in.
package net.dv8tion.jda.api.entities;

public class User {

    private final String id;
    private final String tag;
    private final MessageChannel privateChannel;

    public User(String id, String tag) {
        this.id = id;
        this.tag = tag;
        privateChannel = new MessageChannel("to @" + tag);
    }

    public String getId() {
        return id;
    }

    public String getAsTag() {
        return tag;
    }

    public MessageChannel getPrivateChannel() {
        return privateChannel;
    }
}
