// Stand-in for JDA 4 (not served): carried out at once, queued or completed.
package net.dv8tion.jda.api.requests;

public class RestAction<T> {

    private final Runnable action;

    public RestAction(Runnable action) {
        this.action = action;
    }

    public void queue() {
        action.run();
    }

    public T complete() {
        action.run();
        return null;
    }
}
