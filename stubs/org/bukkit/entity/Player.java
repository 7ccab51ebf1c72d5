// Stand-in for the server API's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void kick() {
        System.out.println(name + " was kicked");
    }

    public boolean hasPermission(String permission) {
        // Any permission depends on op status alone here.
        return op;
    }
}
