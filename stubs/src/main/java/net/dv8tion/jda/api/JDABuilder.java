// Stand-in for JDA 4 (not served; Discord can't be reached): builds an in-memory bot; no token check.
package net.dv8tion.jda.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.entities.Activity;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class JDABuilder {

    private final List<ListenerAdapter> listeners = new ArrayList<>();
    private Activity activity;

    /**
     * The token is ignored here; JDA's build fails on a bad token.
     */
    public JDABuilder(String token) {
    }

    public JDABuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JDABuilder addEventListeners(ListenerAdapter... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public JDA build() throws LoginException {
        return new JDA(activity, listeners);
    }
}
