// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

/** Values kept on an item under a plug-in's keys. */
public interface PersistentDataContainer {

    <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value);

    <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type);
}
