// Stand-in for JDA 4 (not served): keeps and prints what is sent; a user's private channel too.
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.dv8tion.jda.api.requests.RestAction;

public class MessageChannel {

    private final String name;
    private final List<Message> history = new ArrayList<>();

    public MessageChannel(String name) {
        this.name = name;
    }

    public RestAction<Message> sendMessage(String text) {
        return send(new Message(text, null));
    }

    public RestAction<Message> sendMessage(MessageEmbed embed) {
        return send(new Message(null, embed));
    }

    /**
     * Nothing reaches Discord here; the message is kept and printed instead.
     */
    private RestAction<Message> send(Message message) {
        return new RestAction<>(() -> {
            history.add(message);
            System.out.println("[" + name + "] " + message);
        });
    }

    public List<Message> getHistory() {
        return history;
    }
}
