// Stand-in for the server API's event of a player typing a command.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's.
 */
public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage) {
}
