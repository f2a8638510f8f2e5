/*
 * Carries both sides of an ownership handover to listeners. Bukkit finds the handler list through
 * the static getHandlerList, and getHandlers returns that same list.
 */
package com.jalretia.obteam.custom_events;

import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by /obteam setowner before the new owner takes over from the previous one.
 */
public class OwnerSwitchEvent extends Event {

    /**
     * One list is shared by every instance, because Bukkit dispatches per event class.
     */
    private static final HandlerList handlers = new HandlerList();
    private TeamMember newOwner;
    private TeamMember previousOwner;

    public OwnerSwitchEvent(TeamMember newOwner, TeamMember previousOwner) {
        this.newOwner = newOwner;
        this.previousOwner = previousOwner;
    }

    public TeamMember getNewOwner() {
        return newOwner;
    }

    public TeamMember getPreviousOwner() {
        return previousOwner;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
