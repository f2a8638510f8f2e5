/*
 * Gives listeners the team about to be deleted, so its owner can still be read from it. Both
 * accessors return the single static handler list Bukkit fires through.
 */
package com.jalretia.obteam.custom_events;

import com.jalretia.obteam.mechanics.Team;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the owner leaves, before the team is deleted.
 */
public class TeamDeleteEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private Team team;

    public TeamDeleteEvent(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
