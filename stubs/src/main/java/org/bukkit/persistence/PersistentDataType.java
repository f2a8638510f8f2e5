// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}
