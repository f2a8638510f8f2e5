/*
 * Holds one team as an owner plus a separate list of non-owner members, with membership matched by
 * player UUID through TeamMember.equals.
 */
package com.jalretia.obteam.mechanics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.OfflinePlayer;

public class Team
{
    private TeamMember owner;
    private ArrayList<TeamMember> members;

    public Team(TeamMember owner)
    {
        this.owner = owner;
        members = new ArrayList<>();
    }

    public boolean addMember(TeamMember player)
    {
        //contains relies on TeamMember.equals, which compares player UUIDs
        if (members.contains(player))
            return false;

        return members.add(player);
    }

    public boolean removePlayer(TeamMember player)
    {
        return this.members.remove(player);
    }

    public TeamMember getOwner()
    {
        return owner;
    }

    /**
     * Moves the current owner into the list, then removes the new owner from it; e.g. owner A with
     * members [B, C] and setNewOwner(B) gives members [C, A] and owner B.
     */
    public void setNewOwner(TeamMember player)
    {
        this.members.add(this.owner);
        this.members.remove(player);
        this.owner = player;
    }

    public TeamMember getMember(OfflinePlayer player)
    {
        for (TeamMember member : this.members)
        {
            if (member.getOfflinePlayer().equals(player))
                return member;
        }
        return null;
    }

    /**
     * Returns the live list, which TeamManager edits directly.
     */
    public ArrayList<TeamMember> getMembers()
    {
        return members;
    }

    /**
     * Builds a fresh copy with the owner appended last, so changes to it leave the team untouched.
     */
    public List<TeamMember> getMembersAndOwner()
    {
        List<TeamMember> members = new ArrayList<>(this.members);
        members.add(this.owner);
        return members;
    }
}
