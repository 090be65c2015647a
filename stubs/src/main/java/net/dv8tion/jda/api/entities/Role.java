// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.entities;

public class Role {

    private final String name;

    public Role(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
