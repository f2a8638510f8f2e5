// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);

    /** Calls each registered @EventHandler method whose parameter takes the event. */
    void callEvent(Event event);
}
