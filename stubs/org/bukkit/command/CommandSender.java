// Stand-in for the server API's command sender, printing its messages.
package org.bukkit.command;

public interface CommandSender {
    default void sendMessage(String message) {
        System.out.println(message);
    }

    boolean hasPermission(String permission);
}
