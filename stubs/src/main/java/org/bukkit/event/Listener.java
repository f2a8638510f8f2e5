// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.event;

public interface Listener {
}
