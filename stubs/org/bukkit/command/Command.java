// Stand-in for the server API's command.
package org.bukkit.command;

public record Command(String getName) {
}
