/*
 * Handles /obteam create: a player without a team gets a new team with themselves as owner, after
 * a TeamCreateEvent announces it.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.custom_events.TeamCreateEvent;
import com.jalretia.obteam.mechanics.Team;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CreateCommand extends SingleTeamCommand {

    public CreateCommand() {
        super("/obteam create", "create", 1, LanguageManager.getInstance().getString("commands_description.create"));
    }

    @Override
    public void process(String[] args, Player player) {
        if (TeamManager.getInstance().hasTeam(player)) {
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("already_have_team"));
            return;
        }

        // The event is fired before the team is registered with TeamManager and its state is not
        // read, so creation goes ahead whatever listeners do.
        Bukkit.getPluginManager().callEvent(new TeamCreateEvent(player));
        TeamManager.getInstance().addTeam(new Team(new TeamMember(player)));
        player.sendMessage(OBTeam.getInstance().getPrefix()+ LanguageManager.getInstance().getString("team_created"));
    }
}
