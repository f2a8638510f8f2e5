/*
 * Unchecked error that registerNewValue throws for a name already registered.
 */
package com.jalretia.obteam.mechanics.team_values;

public class TeamValueException extends RuntimeException {

    public TeamValueException(String message) {
        super(message);
    }
}
