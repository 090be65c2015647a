// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.hooks;

import net.dv8tion.jda.api.events.message.priv.PrivateMessageReceivedEvent;

public abstract class ListenerAdapter {

    public void onPrivateMessageReceived(PrivateMessageReceivedEvent event) {
    }
}
