/*
 * Handles /obteam deny, the command behind the deny button from GlobalUtils. A player with a
 * pending invitation has it passed to InvitationManager to be declined; anyone else gets
 * no_pending_invitation.
 */
package com.jalretia.obteam.commands.list;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.commands.SingleTeamCommand;
import com.jalretia.obteam.mechanics.invitation.InvitationManager;

import org.bukkit.entity.Player;

public class DenyCommand extends SingleTeamCommand {

    public DenyCommand() {
        super("/obteam deny", "deny", 1, LanguageManager.getInstance().getString("commands_description.deny"));
    }

    @Override
    public void process(String[] args, Player player) {
        if(!InvitationManager.getInstance().hasInvitation(player)){
            player.sendMessage(OBTeam.getInstance().getPrefix()+LanguageManager.getInstance().getString("no_pending_invitation"));
            return;
        }

        InvitationManager.getInstance().denyInvitation(InvitationManager.getInstance().getInvitation(player));
    }
}
