// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.event;

/** Each event type holds one; the stand-in's PluginManager finds handlers by their parameter type. */
public class HandlerList {
}
