/*
 * Handles /obteam kick <player>, which lets a team owner remove a member, online or not. After the
 * ownership checks it resolves the name, requires the target to share the owner's team and not be
 * the owner, removes the member, and tells both sides, the target only if online.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class KickCommand extends SingleTeamCommand {

    public KickCommand() {
        super("/obteam kick <player>", "kick", 2, LanguageManager.getInstance().getString("commands_description.kick"));
    }

    @Override
    public void process(String[] args, Player player) {
        if(!TeamManager.getInstance().hasTeam(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_team"));
            return;
        }

        if(!TeamManager.getInstance().isTeamOwner(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("not_team_owner"));
            return;
        }

        // getOfflinePlayer returns a player for names that are not online, so members who have
        // left the server can still be kicked.
        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);

        // This team comparison runs before the self check; the owner passes it, so naming yourself
        // reaches kick_himself.
        if(!TeamManager.getInstance().getTeam(player).equals(TeamManager.getInstance().getTeam(target))){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("not_in_your_team"));
            return;
        }

        if(target.equals(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("kick_himself"));
            return;
        }

        TeamMember member = TeamManager.getInstance().getTeam(player).getMember(target);
        TeamManager.getInstance().getTeam(player).removePlayer(member);
        player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("player_removed", "%player%", target.getName()));
        // The cast to Player is only reached when isOnline is true.
        if(target.isOnline()) {
            ((Player) target).sendMessage( OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("player_kicked"));
        }
    }
}
