/*
 * Handles /obteam say <message>, sending the words after the subcommand to the sender's team as
 * one coloured line. Online members receive it in the member loop, and the owner, when online, is
 * messaged after that loop.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.mechanics.Team;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.entity.Player;

public class SayCommand extends SingleTeamCommand {

    public SayCommand() {

        super("/obteam say <message>", "say", 0, LanguageManager.getInstance().getString("commands_description.say"));
    }

    @Override
    public void process(String[] args, Player player) {
        if(!TeamManager.getInstance().hasTeam(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_team"));
            return;
        }

        Team team = TeamManager.getInstance().getTeam(player);
        StringBuffer sb = new StringBuffer();
        // Index 0 holds the subcommand and each later word is appended with a space, so ["say",
        // "hi", "all"] gives "hi all " with a trailing space.
        for(int i = 1; i < args.length; i++){
            sb.append(args[i]+ " ");
        }
        String playerMessage = sb.toString();
        // The sender's name is dark green (§2) when they own the team and light green (§a)
        // otherwise.
        String playerColor = (TeamManager.getInstance().isTeamOwner(player) ? "§2" : "§a");
        String message = "§c[TEAM] "+playerColor+player.getName()+" : §7"+playerMessage;
        for(TeamMember member : team.getMembers()){
            if(!member.getOfflinePlayer().isOnline())
                continue;
            Player recipient = (Player) member.getOfflinePlayer();
            recipient.sendMessage(message);
        }
        if(team.getOwner().getOfflinePlayer().isOnline()){
            Player recipient = (Player) team.getOwner().getOfflinePlayer();
            recipient.sendMessage(message);
        }
    }

    @Override
    public boolean verifyArgs(int args) {
        return args > 1;
    }
}
