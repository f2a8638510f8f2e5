// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit;

public enum Material {
    ARROW, BLACK_STAINED_GLASS_PANE, LADDER, MAGMA_BLOCK, PLAYER_HEAD
}
