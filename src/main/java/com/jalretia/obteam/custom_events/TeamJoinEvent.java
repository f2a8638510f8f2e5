/*
 * Hands listeners the team being joined and the accepting player. Both handler accessors return
 * the same static list.
 */
package com.jalretia.obteam.custom_events;

import com.jalretia.obteam.mechanics.Team;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player accepts an invitation, before joining the team.
 */
public class TeamJoinEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private Team team;
    /**
     * Typed as OfflinePlayer, so only OfflinePlayer methods are available without a lookup.
     */
    private OfflinePlayer player;

    public TeamJoinEvent(Team team, OfflinePlayer player) {
        this.team = team;
        this.player = player;
    }

    public Team getTeam() {
        return team;
    }

    public OfflinePlayer getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
