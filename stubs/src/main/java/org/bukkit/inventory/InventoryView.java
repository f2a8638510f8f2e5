// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player sees while a panel is open. */
public interface InventoryView {

    Inventory getTopInventory();

    HumanEntity getPlayer();

    String getTitle();
}
