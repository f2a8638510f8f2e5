/*
 * Keeps one eagerly built registry that maps names to TeamValue objects; getValues returns the map
 * itself, so every caller shares it and can change it.
 */
package com.jalretia.obteam.mechanics.team_values;

import java.util.HashMap;

public class TeamMemberValueManager {

    private static TeamMemberValueManager instance = new TeamMemberValueManager();

    public static TeamMemberValueManager getInstance() {
        return instance;
    }

    private TeamMemberValueManager() {}

    private HashMap<String, TeamValue> values = new HashMap<>();
    public HashMap<String, TeamValue> getValues() {
        return values;
    }

    /**
     * An existing key, even one mapped to null, throws rather than being replaced.
     */
    public void registerNewValue(String name, TeamValue tv) throws TeamValueException {
        if(!values.containsKey(name))
            values.put(name, tv);
        else
            throw new TeamValueException("Already registered value :" + name);
    }
}
