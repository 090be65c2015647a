// Stand-in for JDA 4 (not served): a user, with the private channel the bot answers in.
package net.dv8tion.jda.api.entities;

public class User {

    private final String id;
    private final String name;
    private final String discriminator;
    private final MessageChannel privateChannel;

    public User(String id, String name, String discriminator) {
        this.id = id;
        this.name = name;
        this.discriminator = discriminator;
        privateChannel = new MessageChannel("to @" + getAsTag());
    }

    public String getId() {
        return id;
    }

    public String getAsTag() {
        return name + "#" + discriminator;
    }

    public MessageChannel getPrivateChannel() {
        return privateChannel;
    }
}
