/*
 * Handles /obteam invite <player>, through which a team owner invites an online player who has no
 * team. Once every check passes, it registers a TeamInvitation with InvitationManager and sends
 * the target the clickable accept and deny line from GlobalUtils, whose buttons run AcceptCommand
 * and DenyCommand.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.GlobalUtils;
import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.invitation.InvitationManager;
import com.jalretia.obteam.mechanics.invitation.TeamInvitation;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class InviteCommand extends SingleTeamCommand {

    public InviteCommand() {
        super("/obteam invite <player>", "invite", 2, LanguageManager.getInstance().getString("commands_description.invite"));
    }

    @Override
    public void process(String[] args, Player player) {
        // Only online players resolve here. A null target is reported only after the team and
        // ownership checks, so a player who is not an owner hears about that first.
        Player target = Bukkit.getPlayer(args[1]);
        if(!TeamManager.getInstance().hasTeam(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_team"));
            return;
        }

        if(!TeamManager.getInstance().isTeamOwner(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("not_team_owner"));
            return;
        }

        if(target == null){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("player_not_online"));
            return;
        }

        if(target.equals(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_in_your_team"));
            return;
        }

        // A pending invitation from any team blocks a new one until InvitationManager no longer
        // reports it for the target.
        if(InvitationManager.getInstance().hasInvitation(target)){
            player.sendMessage( OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_pending_invite"));
            return;
        }

        if(TeamManager.getInstance().hasTeam(target)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_has_team"));
            return;
        }

        // Same member cap that AcceptCommand checks again when the invitation is accepted.
        if(TeamManager.getInstance().getTeam(player).getMembers().size() >= TeamManager.MAX_TEAM_PLAYERS){
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("max_player_reached"));
            return;
        }


        // The invitation is registered before the prompt is sent, so clicking a button straight
        // away finds it pending.
        TeamInvitation invitation = new TeamInvitation(player, target);
        InvitationManager.getInstance().launchInvitation(invitation);

        GlobalUtils.sendAcceptDenyMessage(target);
    }
}
