/*
 * Handles /obteam accept for the invited player. It stops with a message when the player has no
 * pending invitation, already has a team, the inviter no longer has a team, or that team is full,
 * checked in that order. Otherwise it fires a TeamJoinEvent for the inviter's team and passes the
 * invitation to InvitationManager to complete the join.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.custom_events.TeamJoinEvent;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.invitation.InvitationManager;
import com.jalretia.obteam.mechanics.invitation.TeamInvitation;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class AcceptCommand extends SingleTeamCommand {

    public AcceptCommand() {
        super("/obteam accept", "accept", 1, LanguageManager.getInstance().getString("commands_description.accept"));
    }

    @Override
    public void process(String[] args, Player player) {
        if(!InvitationManager.getInstance().hasInvitation(player)){
            player.sendMessage( OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_pending_invitation"));
            return;
        }

        // Checked before the invitation is read, so a player who joined or created a team after
        // being invited gets already_have_team and the invitation is not touched here.
        if(TeamManager.getInstance().hasTeam(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_have_team"));
            return;
        }

        TeamInvitation invitation = InvitationManager.getInstance().getInvitation(player);
        // The sender may have left or lost the team since inviting; the invitation is left to expire.
        if(!TeamManager.getInstance().hasTeam(invitation.getInvitationSender())){
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_team_gone"));
            return;
        }
        // Teams are capped at MAX_TEAM_PLAYERS as counted by getMembers. This is rechecked here
        // because the team may have grown since InviteCommand checked it.
        if(TeamManager.getInstance().getTeam(invitation.getInvitationSender()).getMembers().size() >= TeamManager.MAX_TEAM_PLAYERS){
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("max_player_reached"));
            return;
        }

        // The event is fired before acceptInvitation and its state is not read afterwards, so
        // listeners are told of the join but the accept goes ahead regardless.
        Bukkit.getPluginManager().callEvent(new TeamJoinEvent(TeamManager.getInstance().getTeam(invitation.getInvitationSender()), invitation.getInvitedPlayer()));
        InvitationManager.getInstance().acceptInvitation(InvitationManager.getInstance().getInvitation(player));
    }
}
