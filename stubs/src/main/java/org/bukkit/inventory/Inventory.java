// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.inventory;

public interface Inventory {

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
