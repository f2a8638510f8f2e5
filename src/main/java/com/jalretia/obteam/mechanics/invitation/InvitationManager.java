/*
 * Tracks pending team invitations and carries each one through launch, acceptance, denial or timed
 * expiry, messaging whichever of the two players is online at each step. launchInvitation stores
 * the invitation and starts a timer; acceptInvitation and denyInvitation remove it, so when the
 * timer fires it finds nothing to remove and stays silent. The list is shared between callers and
 * the expiry task, which runs on the server's main thread. Lookups match the invited player by
 * OfflinePlayer equality and return the first invitation in launch order.
 */
package com.jalretia.obteam.mechanics.invitation;

import com.jalretia.obteam.LanguageManager;
import com.jalretia.obteam.OBTeam;
import com.jalretia.obteam.mechanics.Team;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.TeamMember;

import java.util.ArrayList;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class InvitationManager
{

    private static InvitationManager instance = new InvitationManager();

    public static InvitationManager getInstance()
    {
        return instance;
    }

    private ArrayList<TeamInvitation> invitations;

    private InvitationManager()
    {
        this.invitations = new ArrayList<>();
    }

    /**
     * Appends the invitation even if the player already has one pending; getInvitation then
     * returns the oldest of them.
     */
    public void launchInvitation(TeamInvitation invitation)
    {
        invitations.add(invitation);

        // Invited player
        if (invitation.getInvitedPlayer().isOnline())
        {
            Player player = (Player) invitation.getInvitedPlayer();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_launched_invited", "%player%", invitation.getInvitationSender().getName()));
        }

        // Invitation sender
        if (invitation.getInvitationSender().isOnline())
        {
            Player player = (Player) invitation.getInvitationSender();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_launched_sender"));
        }

        scheduleExpiry(invitation);

    }

    /**
     * Returns the first matching invitation, or null when the player has none.
     */
    public TeamInvitation getInvitation(OfflinePlayer player)
    {
        for (TeamInvitation invitation : this.invitations)
        {
            if (invitation.getInvitedPlayer().equals(player))
            {
                return invitation;
            }
        }
        return null;
    }

    /**
     * Returns false, leaving the invitation pending, when the invited player already has a team or
     * the sender no longer belongs to one; otherwise the invited player joins the sender's team as
     * a member, even if the sender is not its owner.
     */
    public boolean acceptInvitation(TeamInvitation invitation)
    {
        if (TeamManager.getInstance().hasTeam(invitation.getInvitedPlayer())) return false;
        Team team = TeamManager.getInstance().getTeam(invitation.getInvitationSender());
        // The sender may have left or lost the team since inviting.
        if (team == null) return false;

        team.addMember(new TeamMember(invitation.getInvitedPlayer()));

        if (invitation.getInvitedPlayer().isOnline())
        {
            Player player = (Player) invitation.getInvitedPlayer();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_accepted_invited", "%player%", invitation.getInvitationSender().getName()));
        }

        if (invitation.getInvitationSender().isOnline())
        {
            Player player = (Player) invitation.getInvitationSender();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_accepted_sender", "%player%", invitation.getInvitedPlayer().getName()));
        }

        // Removing it here makes the pending expiry task find nothing and send no expiry message.
        invitations.remove(invitation);

        return true;
    }

    /**
     * Unlike acceptance, denial needs no team check: it only notifies both players and drops the
     * invitation.
     */
    public void denyInvitation(TeamInvitation invitation)
    {

        if (invitation.getInvitedPlayer().isOnline())
        {
            Player player = (Player) invitation.getInvitedPlayer();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_denied_invited", "%player%", invitation.getInvitationSender().getName()));
        }

        if (invitation.getInvitationSender().isOnline())
        {
            Player player = (Player) invitation.getInvitationSender();
            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("invitation_denied_sender", "%player%", invitation.getInvitedPlayer().getName()));
        }

        invitations.remove(invitation);

    }

    public boolean hasInvitation(OfflinePlayer player)
    {
        for (TeamInvitation invitation : this.invitations)
        {
            if (invitation.getInvitedPlayer().equals(player))
            {
                return true;
            }
        }
        return false;
    }

    // Expires the invitation after the configured delay, notifying both players on the main thread
    private void scheduleExpiry(TeamInvitation invitation)
    {
        // Sleeping happens on its own thread so the server thread is not held up; the config value
        // is in seconds, e.g. invitation_time 30 gives 30000 ms.
        new Thread(() ->
        {
            try
            {
                Thread.sleep(OBTeam.getInstance().getConfig().getInt("invitation_time") * 1000);
            }
            catch (InterruptedException e)
            {
                // If interrupted, the trace is printed and expiry still goes ahead at once.
                e.printStackTrace();
            }

            // The Bukkit calls below are handed back to the main thread through runTask.
            new BukkitRunnable()
            {
                @Override
                public void run()
                {
                    // remove returns false when the invitation was already accepted or denied,
                    // which keeps expiry from announcing a settled invitation.
                    if (invitations.remove(invitation))
                    {
                        if (invitation.getInvitedPlayer().isOnline())
                        {
                            Player player = (Player) invitation.getInvitedPlayer();
                            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("expired_invitation_invited"));
                        }

                        if (invitation.getInvitationSender().isOnline())
                        {
                            Player player = (Player) invitation.getInvitationSender();
                            player.sendMessage(OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString("expired_invitation_inviting", "%player%", invitation.getInvitedPlayer().getName()));
                        }


                    }
                }
            }.runTask(OBTeam.getInstance());
        }).start();
    }
}
