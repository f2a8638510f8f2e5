// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.event;

public abstract class Event {

    public abstract HandlerList getHandlers();
}
