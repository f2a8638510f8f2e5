// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
