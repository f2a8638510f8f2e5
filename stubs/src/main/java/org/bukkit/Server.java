// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    /** The online player of that name, ignoring case, or null. */
    Player getPlayer(String name);

    /** The online player, else the one known under that name, else a new offline one; never null. */
    OfflinePlayer getOfflinePlayer(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    /** The command a plug-in declares in its plugin.yml, or null. */
    PluginCommand getPluginCommand(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
