package com.jalretia.obteam.mechanics.team_values;

public abstract class TeamValue<T> {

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

    /**
     * Final, so all display text comes from the subclass's getTextToShow with the current value,
     * which may be null.
     */
    public final String getText() {
        return getTextToShow(value);
    }

    public abstract String getTextToShow(T value);
}
