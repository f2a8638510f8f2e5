package com.jalretia.obteam.custom_events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by /obteam create before the new team of the player is registered.
 */
public class TeamCreateEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private Player player;

    public TeamCreateEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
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
