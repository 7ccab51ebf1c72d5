// Stand-in for the server API's console sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
