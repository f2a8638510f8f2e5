/*
 * Dispatches /obteam for player senders only; a console or other sender gets no reply. A bare
 * /obteam from a player with a team opens the team panel. Otherwise the subcommands are scanned in
 * list order, and the first whose name and word count both fit is run. Every path returns true, so
 * Bukkit never adds its own usage message.
 */
package com.jalretia.obteam.commands;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.commands.list.AcceptCommand;
import com.jalretia.obteam.commands.list.ChangeOwnerCommand;
import com.jalretia.obteam.commands.list.CreateCommand;
import com.jalretia.obteam.commands.list.DenyCommand;
import com.jalretia.obteam.commands.list.InviteCommand;
import com.jalretia.obteam.commands.list.KickCommand;
import com.jalretia.obteam.commands.list.LeaveCommand;
import com.jalretia.obteam.commands.list.SayCommand;
import com.jalretia.obteam.gui.TeamInventory;
import com.jalretia.obteam.mechanics.TeamManager;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /obteam: runs the subcommand named by the first argument, ignoring case, when the
 * number of arguments suits it, and sends the help otherwise. Alone, it opens the team panel of a
 * player in a team.
 */
public class TeamCommandExecutor implements CommandExecutor {

    /**
     * The list order is also the order of the help lines, and its eight entries give the eight
     * lines the help test counts.
     */
    private List<SingleTeamCommand> commands = Arrays.asList(new CreateCommand(), new InviteCommand(), new AcceptCommand(),
            new DenyCommand(), new KickCommand(), new ChangeOwnerCommand(), new LeaveCommand(), new SayCommand());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Each subcommand's process takes a Player, so other senders stop here without any
        // message.
        if(!(sender instanceof Player)){
            return true;
        }

        Player player = (Player) sender;
        // A player without a team falls through, and no subcommand can match an empty argument
        // list, so that player gets the help.
        if(args.length == 0 && TeamManager.getInstance().hasTeam(player)){
            TeamInventory.giveInventory(player);
            return true;
        }

        for(SingleTeamCommand teamCommand : commands){
            // args.length includes the subcommand name, so "/obteam kick Kai" has length 2 and
            // must equal kick's declared count. "/obteam create now" is also length 2, fails
            // create's count and ends in the help.
            if(args.length > 0 && teamCommand.getName().equalsIgnoreCase(args[0]) && teamCommand.verifyArgs(args.length)){
                teamCommand.process(args, player);
                return true;
            }
        }

        // Reached on an unknown name, a wrong word count or a bare command without a team; each
        // line fills %usage% and %description% from the command.
        for(SingleTeamCommand teamCommand : commands){
            player.sendMessage(LanguageManager.getInstance().getString("help_line", new String[]{"%usage%", "%description%"},
                    new String[]{teamCommand.getUsage(), teamCommand.getDescription()}));
        }
        return true;
    }
}
