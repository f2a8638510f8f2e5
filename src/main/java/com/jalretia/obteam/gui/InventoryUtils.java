/*
 * Builds panel items and tags each actionable one with a string in its persistent data container
 * under the plug-in's "action" key. getAction reads the same key back, which is how the click
 * handler learns what an item does. Filler panes and player heads get no tag. The back item used
 * to recognise member panels lives in a static field shared by all panels until it is replaced.
 */
package com.jalretia.obteam.gui;

import com.jalretia.obteam.OBTeam;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Builds the items of the panels. An item's action is kept in its own meta, so the click handler
 * reads it back from the clicked item.
 */
public class InventoryUtils {

    private static ItemStack teamInventoryItem;

    /**
     * Overwrites every slot, including ones already set, so fill first and place items afterwards.
     */
    public static void fillInventory(Inventory inventory, Material material){
        for(int i = 0; i < inventory.getSize(); i++){
            ItemStack item = new ItemStack(material);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(" ");
            item.setItemMeta(meta);
            inventory.setItem(i, item);
        }
    }

    public static void addItem(Inventory inventory, Material material, String name, List<String> lore, int slot, String action){
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        // Stored as a plain string; the click handler matches prefixes such as "team.kick." and
        // uses the rest as a player name.
        meta.getPersistentDataContainer().set(getActionKey(), PersistentDataType.STRING, action);
        item.setItemMeta(meta);
        inventory.setItem(slot, item);
    }

    public static void addPlayerHead(Inventory inventory, OfflinePlayer player, String label, int slot){
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        meta.setOwningPlayer(player);
        meta.setDisplayName(player.getName());
        // The lore starts with just the label; TeamInventory reads this lore back and appends
        // value lines.
        meta.setLore(Arrays.asList(label));
        head.setItemMeta(meta);
        inventory.setItem(slot, head);
    }

    /**
     * Returns null for an item that carries no action, such as the filler or a head.
     */
    public static String getAction(ItemStack item){
        return item.getItemMeta().getPersistentDataContainer().get(getActionKey(), PersistentDataType.STRING);
    }

    private static NamespacedKey getActionKey(){
        // A new key is built on every call, but NamespacedKey compares by namespace and key, so
        // writes and reads still match.
        return new NamespacedKey(OBTeam.getInstance(), "action");
    }

    public static ItemStack getTeamInventoryItem(){
        return teamInventoryItem;
    }

    /**
     * The new item is used by every later click check; until this is called, getTeamInventoryItem
     * returns null.
     */
    public static void setTeamInventoryItem(ItemStack item){
        teamInventoryItem = item;
    }
}
