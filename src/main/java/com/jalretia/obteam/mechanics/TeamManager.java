/*
 * Keeps the single list of all teams and answers membership questions about a player. Each lookup
 * wraps the player in a throwaway TeamMember so that contains and equals compare by UUID. The
 * owner is checked separately because owners are not stored in the member list.
 */
package com.jalretia.obteam.mechanics;

import java.util.ArrayList;

import org.bukkit.OfflinePlayer;

public class TeamManager
{
    private static TeamManager instance = new TeamManager();
    public static final int MAX_TEAM_PLAYERS = 10;

    private ArrayList<Team> teams;

    public static TeamManager getInstance()
    {
        return instance;
    }

    private TeamManager()
    {
        teams = new ArrayList<>();
    }

    public void addTeam(Team team)
    {
        teams.add(team);
    }

    /**
     * Scans teams in order, checking members before the owner; returns false when no team holds
     * the player, including when there are no teams.
     */
    public boolean hasTeam(OfflinePlayer player)
    {
        for (Team team : teams)
        {
            if (team.getMembers().contains(new TeamMember(player))){
                return true;
            }
            else if (team.getOwner().equals(new TeamMember(player))){
                return true;
            }
        }
        return false;
    }

    public Team getTeam(OfflinePlayer player)
    {
        for (Team team : teams)
        {
            if (team.getMembers().contains(new TeamMember(player)))
                return team;
            else if (team.getOwner().equals(new TeamMember(player)))
                return team;
        }
        return null;
    }

    public boolean isTeamOwner(OfflinePlayer player){
        for (Team team : teams)
        {
            if (team.getOwner().equals(new TeamMember(player)))
                return true;
        }
        return false;
    }

    /**
     * Returning right after the remove stops the loop before it steps past the changed list; a
     * player in no team leaves the list as it is.
     */
    public void removeTeam(OfflinePlayer player){
        for (Team team : teams)
        {
            if (team.getMembersAndOwner().contains(new TeamMember(player))){
                teams.remove(team);
                return;
            }
        }
    }

    public void updatePlayerOnConnect(OfflinePlayer player){

        if (!hasTeam(player))
            return;

        Team team = getTeam(player);

        // Replace the stored entry so it holds the freshly connected player instance
        if (team.getOwner().equals(new TeamMember(player))){
            // The new owner equals the old one by UUID, so setNewOwner appends the old owner and
            // its remove takes that same entry back out: members [B, C] stay [B, C] and the owner
            // becomes the fresh wrapper sharing the old values.
            team.setNewOwner(new TeamMember(player, team.getOwner()));
        }
        else if (team.getMembers().contains(new TeamMember(player))){
            // The remove matches by UUID, and the add appends the new wrapper, so a refreshed
            // member moves to the end of the list, with its values.
            TeamMember previous = team.getMembers().get(team.getMembers().indexOf(new TeamMember(player)));
            team.getMembers().remove(new TeamMember(player));
            team.getMembers().add(new TeamMember(player, previous));
        }

    }

}
