/*
 * Handles /obteam leave. When the owner leaves, the whole team is deleted after a TeamDeleteEvent;
 * any other member is removed alone after a TeamLeaveEvent, and each case sends its own
 * confirmation.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.custom_events.TeamDeleteEvent;
import com.jalretia.obteam.custom_events.TeamLeaveEvent;
import com.jalretia.obteam.mechanics.Team;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LeaveCommand extends SingleTeamCommand {

    public LeaveCommand() {
        super("/obteam leave", "leave", 1, LanguageManager.getInstance().getString("commands_description.leave"));
    }

    @Override
    public void process(String[] args, Player player) {
        if(!TeamManager.getInstance().hasTeam(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_team"));
            return;
        }

        Team team = TeamManager.getInstance().getTeam(player);
        // A new TeamMember is built for the comparison, so the owner check needs TeamMember.equals
        // to match on the player rather than on the object.
        TeamMember member = new TeamMember(player);
        if(team.getOwner().equals(member)) {
            Bukkit.getPluginManager().callEvent(new TeamDeleteEvent(team));
            // The team is removed by way of its owner player, not the Team object fetched above.
            TeamManager.getInstance().removeTeam(player);
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("team_removed"));
        }else{
            Bukkit.getPluginManager().callEvent(new TeamLeaveEvent(member));
            team.removePlayer(member);
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("team_left"));
        }
    }
}
