package com.jalretia.obteam.mechanics;

import com.jalretia.obteam.mechanics.team_values.TeamMemberValueManager;
import com.jalretia.obteam.mechanics.team_values.TeamValue;
import com.jalretia.obteam.mechanics.team_values.TeamValueException;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.OfflinePlayer;

public class TeamMember
{

    private OfflinePlayer offlinePlayer;
    /**
     * Per-member values keyed by name. The map starts with a copy of each of the manager's values,
     * so a value set on one member leaves the others unchanged.
     */
    private HashMap<String, TeamValue> values;

    public TeamMember(OfflinePlayer offlinePlayer)
    {
        this.offlinePlayer = offlinePlayer;
        this.values = new HashMap<>();
        TeamMemberValueManager.getInstance().getValues().forEach((key, value) -> values.put(key, value.clone()));
    }

    /**
     * The same member on a new connection: keeps the values of the previous entry.
     */
    TeamMember(OfflinePlayer offlinePlayer, TeamMember previous)
    {
        this.offlinePlayer = offlinePlayer;
        this.values = previous.values;
    }

    public OfflinePlayer getOfflinePlayer()
    {
        return offlinePlayer;
    }

    /**
     * Any failure, including a null lookup for an unknown key or an exception from setValue, comes
     * out as TeamValueException naming the key.
     */
    public <T> void setValue(String key, T value) throws TeamValueException
    {
        try
        {
            TeamValue<T> teamValue = values.get(key);
            teamValue.setValue(value);
        }
        catch (Exception e)
        {
            throw new TeamValueException("Error setting value for key : " + key);
        }

    }

    /**
     * Returns null for an unknown key. The cast to T is unchecked.
     */
    public <T> TeamValue<T> getValue(String key)
    {
            return values.get(key);
    }

    /**
     * Identity is only the player's UUID, and the values map is ignored. hashCode uses the same
     * UUID so hash-based collections agree.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TeamMember that = (TeamMember) o;
        return offlinePlayer.getUniqueId().equals(that.offlinePlayer.getUniqueId());
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(offlinePlayer.getUniqueId());
    }
}
