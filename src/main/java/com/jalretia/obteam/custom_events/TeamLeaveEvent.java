/*
 * Gives listeners the leaving member as a TeamMember, so the player is reached through
 * getOfflinePlayer. The static handler list backs both accessors.
 */
package com.jalretia.obteam.custom_events;

import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a member leaves, before being taken out of the team.
 */
public class TeamLeaveEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private TeamMember member;

    public TeamLeaveEvent(TeamMember member) {
        this.member = member;
    }

    public TeamMember getMember() {
        return member;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
