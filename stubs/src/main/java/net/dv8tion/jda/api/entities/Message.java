// Stand-in for JDA 4 (not served): a text or an embed.
package net.dv8tion.jda.api.entities;

public class Message {

    private final String content;
    private final MessageEmbed embed;

    public Message(String content, MessageEmbed embed) {
        this.content = content;
        this.embed = embed;
    }

    /**
     * Raw content here; JDA resolves mentions for display.
     */
    public String getContentDisplay() {
        return content;
    }

    public MessageEmbed getEmbed() {
        return embed;
    }

    @Override
    public String toString() {
        return embed == null ? content : embed.toString();
    }
}
