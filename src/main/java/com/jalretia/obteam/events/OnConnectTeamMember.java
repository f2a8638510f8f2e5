/*
 * Forwards each player join to the team manager so that player's stored team entry is rebuilt
 * around the new player object.
 */
package com.jalretia.obteam.events;

import com.jalretia.obteam.mechanics.TeamManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnConnectTeamMember implements Listener
{

    @EventHandler
    public void onConnect(PlayerJoinEvent event){
        TeamManager.getInstance().updatePlayerOnConnect(event.getPlayer());
    }

}
