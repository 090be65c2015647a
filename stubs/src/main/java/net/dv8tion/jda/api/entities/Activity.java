// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.entities;

public class Activity {

    public enum ActivityType {
        DEFAULT
    }

    private final String name;

    private Activity(String name) {
        this.name = name;
    }

    /**
     * JDA keeps type; this drops it.
     */
    public static Activity of(ActivityType type, String name) {
        return new Activity(name);
    }

    public String getName() {
        return name;
    }
}
