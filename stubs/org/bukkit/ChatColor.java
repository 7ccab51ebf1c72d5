// Stand-in for the server API's chat colours.
package org.bukkit;

public interface ChatColor {
    String RED = "\u00a7c", GREEN = "\u00a7a", YELLOW = "\u00a7e";
}
