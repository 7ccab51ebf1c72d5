// Stand-in for the server API's mark of an event handler.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * No priority or ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
