/*
 * Pairs the player who sent a team invitation with the player who received it; both are set at
 * construction and exposed only through getters.
 */
package com.jalretia.obteam.mechanics.invitation;

import org.bukkit.OfflinePlayer;

public class TeamInvitation
{

    private OfflinePlayer invitationSender;
    private OfflinePlayer invitedPlayer;

    public TeamInvitation(OfflinePlayer invitationSender, OfflinePlayer invitedPlayer)
    {
        this.invitationSender = invitationSender;
        this.invitedPlayer = invitedPlayer;
    }

    public OfflinePlayer getInvitationSender()
    {
        return invitationSender;
    }

    public OfflinePlayer getInvitedPlayer()
    {
        return invitedPlayer;
    }
}
