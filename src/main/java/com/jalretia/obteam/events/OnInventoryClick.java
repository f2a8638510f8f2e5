/*
 * Every click in a recognised panel is cancelled, then the clicked item's stored action string
 * picks what happens. The back item reopens the team panel. Owner and kick items run the chat
 * commands with the name cut from the action, then reopen the team panel. A head in the team panel
 * opens that member's panel.
 */
package com.jalretia.obteam.events;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.commands.list.ChangeOwnerCommand;
import com.jalretia.obteam.commands.list.KickCommand;
import com.jalretia.obteam.gui.InventoryUtils;
import com.jalretia.obteam.gui.MemberInventory;
import com.jalretia.obteam.gui.TeamInventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Acts on clicks in the plug-in's panels, which never let an item out. The team panel is known by
 * its title, a member panel by the back item in its slot 0.
 */
public class OnInventoryClick implements Listener
{

    @EventHandler
    public void onClick(InventoryClickEvent event){
        // The title is compared with the current language string each time. When no back item has
        // been stored, only this title test can match.
        boolean teamPanel = event.getView().getTitle().equals(LanguageManager.getInstance().getString("team_inventory_name"));
        ItemStack back = InventoryUtils.getTeamInventoryItem();
        if(!teamPanel && (back == null || !back.equals(event.getInventory().getItem(0))))
            return;

        // Cancelled before any other check, so clicks on filler panes or empty slots move nothing
        // either.
        event.setCancelled(true);
        Player player = (Player) event.getWhoClicked();
        ItemStack item = event.getCurrentItem();
        if(item == null)
            return;

        String action = InventoryUtils.getAction(item);
        if("team.inventory".equals(action)){
            TeamInventory.giveInventory(player);
        }
        else if(action != null && action.startsWith("team.owner.")){
            // Same checks and messages as /obteam setowner <name>
            new ChangeOwnerCommand().process(new String[]{"setowner", action.substring("team.owner.".length())}, player);
            // Reopened whatever the command answered, so the panel reflects the team after the
            // change.
            TeamInventory.giveInventory(player);
        }
        else if(action != null && action.startsWith("team.kick.")){
            // For example, the action "team.kick.Pat" becomes {"kick", "Pat"}, two words, just as
            // if the player had typed it.
            new KickCommand().process(new String[]{"kick", action.substring("team.kick.".length())}, player);
            TeamInventory.giveInventory(player);
        }
        else if(teamPanel && item.getType() == Material.PLAYER_HEAD){
            MemberInventory.giveInventory(player, ((SkullMeta) item.getItemMeta()).getOwningPlayer());
        }
    }

}
