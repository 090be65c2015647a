// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.events.message.priv;

import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.MessageChannel;
import net.dv8tion.jda.api.entities.User;

public class PrivateMessageReceivedEvent {

    private final Message message;
    private final User author;

    /**
     * JDA takes the author from the message; here it's separate.
     */
    public PrivateMessageReceivedEvent(Message message, User author) {
        this.message = message;
        this.author = author;
    }

    public Message getMessage() {
        return message;
    }

    public User getAuthor() {
        return author;
    }

    public MessageChannel getChannel() {
        return author.getPrivateChannel();
    }
}
