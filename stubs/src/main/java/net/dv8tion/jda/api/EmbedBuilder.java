// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api;

import java.awt.Color;

import net.dv8tion.jda.api.entities.MessageEmbed;

public class EmbedBuilder {

    private String thumbnail;
    private Color color;
    private String title;
    private String description;

    public EmbedBuilder setThumbnail(String url) {
        thumbnail = url;
        return this;
    }

    public EmbedBuilder setColor(Color color) {
        this.color = color;
        return this;
    }

    public EmbedBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EmbedBuilder setDescription(CharSequence description) {
        this.description = description.toString();
        return this;
    }

    public MessageEmbed build() {
        return new MessageEmbed(thumbnail, color, title, description);
    }
}
