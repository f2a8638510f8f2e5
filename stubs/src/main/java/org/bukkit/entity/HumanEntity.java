// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends InventoryHolder, org.bukkit.command.CommandSender {

    InventoryView openInventory(Inventory inventory);
}
