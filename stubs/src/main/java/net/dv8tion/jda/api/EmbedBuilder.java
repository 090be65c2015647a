// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api;

import java.awt.Color;

import net.dv8tion.jda.api.entities.MessageEmbed;

public class EmbedBuilder {

    private String thumbnail;
    private Color color;
    private String title;
    private String description;

    /**
     * Returns void here; JDA's setters return the builder for chaining.
     */
    public void setThumbnail(String url) {
        thumbnail = url;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MessageEmbed build() {
        return new MessageEmbed(thumbnail, color, title, description);
    }
}
