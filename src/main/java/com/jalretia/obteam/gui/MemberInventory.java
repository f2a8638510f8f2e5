/*
 * Builds and opens a 27-slot chest view for managing one team member: a back arrow, the member's
 * head, and two buttons to hand ownership to that member or kick them. The tag strings for the
 * owner and kick buttons end with the member's name, e.g. team.kick.Alex, so each button is
 * specific to this member.
 */
package com.jalretia.obteam.gui;

import com.jalretia.obteam.LanguageManager;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MemberInventory {

    public static void giveInventory(Player player, OfflinePlayer member){

        Inventory inventory = Bukkit.createInventory(player, 27, LanguageManager.getInstance().getString("member_inventory_name", "%player%", member.getName()));

        // Filling every slot with glass panes first means each later item replaces only its own
        // slot.
        InventoryUtils.fillInventory(inventory, Material.BLACK_STAINED_GLASS_PANE);

        InventoryUtils.addItem(inventory, Material.ARROW, LanguageManager.getInstance().getString("back.name"), Arrays.asList(LanguageManager.getInstance().getString("back.description")), 0, "team.inventory");
        InventoryUtils.addPlayerHead(inventory, member, "Member", 4);

        InventoryUtils.addItem(inventory, Material.LADDER, LanguageManager.getInstance().getString("set_owner.name"), Arrays.asList(LanguageManager.getInstance().getString("set_owner.description")), 21, "team.owner." + member.getName());
        InventoryUtils.addItem(inventory, Material.MAGMA_BLOCK, LanguageManager.getInstance().getString("kick.name"), Arrays.asList(LanguageManager.getInstance().getString("kick.description")), 23, "team.kick." + member.getName());

        // Reads slot 0 after the back arrow was placed there, so this call must stay below that
        // addItem.
        InventoryUtils.setTeamInventoryItem(inventory.getItem(0));

        player.openInventory(inventory);

    }

}
