/*
 * Builds and opens the team panel for the team of the given player. Black panes fill all 27 slots,
 * then every player of the team gets a head from slot 0 on, in getMembersAndOwner order. Each head
 * is labelled Owner or Member, and its lore is extended with the visible registered values.
 */
package com.jalretia.obteam.gui;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.mechanics.Team;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;
import com.jalretia.obteam.mechanics.team_values.TeamMemberValueManager;
import com.jalretia.obteam.mechanics.team_values.TeamValue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeamInventory {

    /**
     * Opens a 27-slot panel with one head per player of the team. Under each head, the text of
     * every registered value that is visible for that member.
     */
    public static void giveInventory(Player player){

        Team team = TeamManager.getInstance().getTeam(player);
        // The title must equal team_inventory_name exactly, because OnInventoryClick recognises
        // the team panel by it.
        Inventory inventory = Bukkit.createInventory(player, 27, LanguageManager.getInstance().getString("team_inventory_name"));

        // Filled first so the heads placed afterwards replace panes.
        InventoryUtils.fillInventory(inventory, Material.BLACK_STAINED_GLASS_PANE);

        int slot = 0;
        for(TeamMember member : team.getMembersAndOwner()){
            // The label comes from comparing the member with team.getOwner() through equals.
            InventoryUtils.addPlayerHead(inventory, member.getOfflinePlayer(), team.getOwner().equals(member) ? "Owner" : "Member", slot);

            // The head is read back from the inventory so its lore, set by addPlayerHead, can be
            // extended.
            ItemStack head = inventory.getItem(slot);
            ItemMeta meta = head.getItemMeta();
            List<String> lore = meta.getLore();
            // Value lines follow the order of the manager's registered keys. A key the member has
            // no value for, or a hidden value, adds no line.
            for(String key : TeamMemberValueManager.getInstance().getValues().keySet()){
                TeamValue value = member.getValue(key);
                if(value != null && value.isVisible())
                    lore.add(value.getText());
            }
            meta.setLore(lore);
            head.setItemMeta(meta);
            slot++;
        }

        player.openInventory(inventory);

    }

}
