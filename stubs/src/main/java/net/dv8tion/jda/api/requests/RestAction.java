// Stand-in for JDA 4 (not served): carried out at once, queued or completed.
package net.dv8tion.jda.api.requests;

import java.util.function.Supplier;

public class RestAction<T> {

    private final Supplier<T> action;

    public RestAction(Supplier<T> action) {
        this.action = action;
    }

    public void queue() {
        action.get();
    }

    public T complete() {
        return action.get();
    }
}
