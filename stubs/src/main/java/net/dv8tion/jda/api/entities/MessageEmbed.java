// Stand-in for JDA 4 (not served); the thumbnail is its URL.
package net.dv8tion.jda.api.entities;

import java.awt.Color;

public class MessageEmbed {

    private final String thumbnail;
    private final Color color;
    private final String title;
    private final String description;

    public MessageEmbed(String thumbnail, Color color, String title, String description) {
        this.thumbnail = thumbnail;
        this.color = color;
        this.title = title;
        this.description = description;
    }

    /**
     * JDA's getThumbnail gives a Thumbnail object, not a String.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public Color getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return String.format("embed #%06X, thumbnail %s%n  %s%n  %s", color.getRGB() & 0xFFFFFF, thumbnail, title, description.replace("\n", "\n  ").trim());
    }
}
