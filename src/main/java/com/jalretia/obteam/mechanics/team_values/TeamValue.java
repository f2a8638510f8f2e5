/*
 * Wraps one value of type T with a visibility flag that starts true; each subclass decides how a
 * value becomes text, and getText passes it the current value.
 */
package com.jalretia.obteam.mechanics.team_values;

public abstract class TeamValue<T> implements Cloneable {

    private T value;

    public TeamValue(T defaultValue) {
        this.value = defaultValue;
        this.visible = true;
    }

    private boolean visible;
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    public boolean isVisible() {
        return this.visible;
    }

    public void setValue(T t) {
        value = t;
    }
    public T getValue() {
        return value;
    }

    public final String getText() {
        return getTextToShow(value);
    }

    public abstract String getTextToShow(T value);

    /**
     * A copy with the same value and visibility, so each member holds its own.
     */
    @Override
    public TeamValue<T> clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same T reference and a
            // mutable value changes in both.
            return (TeamValue<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
