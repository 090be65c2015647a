// Stand-in for JDA 4 (not served).
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.List;

public class Member {

    private final List<Role> roles = new ArrayList<>();

    public List<Role> getRoles() {
        return roles;
    }
}
