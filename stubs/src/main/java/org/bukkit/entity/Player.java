// Stand-in for a Bukkit player (not served): keeps and prints the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Player {

    private final UUID uuid;
    private final String name;
    private final List<String> messages = new ArrayList<>();

    public Player(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
