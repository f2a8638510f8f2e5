/*
 * Handles /obteam setowner <player>, which lets a team owner hand ownership to another online
 * member of the same team. Checks run in order: the sender has a team, owns it, the target is
 * online, the target is not the sender, and both share the team. Only then is an OwnerSwitchEvent
 * fired and the owner replaced, with a message to each side.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.custom_events.OwnerSwitchEvent;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ChangeOwnerCommand extends SingleTeamCommand {

    public ChangeOwnerCommand() {
        super("/obteam setowner <player>", "setowner", 2, LanguageManager.getInstance().getString("commands_description.setowner"));
    }

    @Override
    public void process(String[] args, Player player) {
        // Bukkit.getPlayer resolves online players only and returns null otherwise, which the
        // check below reports as player_not_online.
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
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_owner"));
            return;
        }

        if(!TeamManager.getInstance().getTeam(player).equals(TeamManager.getInstance().getTeam(target))){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("not_in_your_team"));
            return;
        }

        TeamMember owner = TeamManager.getInstance().getTeam(player).getOwner();
        TeamMember member = TeamManager.getInstance().getTeam(player).getMember(target);

        // The event takes the new owner first and the current owner second; both TeamMember
        // objects are read before setNewOwner changes the team.
        Bukkit.getPluginManager().callEvent(new OwnerSwitchEvent(member, owner));
        TeamManager.getInstance().getTeam(player).setNewOwner(member);
        // %player% in changed_leader_sender is replaced with the new owner's name.
        player.sendMessage(OBTeam.getInstance().getPrefix()+ LanguageManager.getInstance().getString("changed_leader_sender", "%player%", target.getName()));
        target.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("changed_leader_newowner"));
    }
}
