// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.entities;

public class TextChannel extends MessageChannel {

    public TextChannel(String name) {
        super("#" + name);
    }
}
