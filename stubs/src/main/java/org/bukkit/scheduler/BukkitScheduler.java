// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    /** Queues the task for the server's main thread. */
    BukkitTask runTask(Plugin plugin, Runnable task);
}
