// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();

    boolean isOnline();
}
