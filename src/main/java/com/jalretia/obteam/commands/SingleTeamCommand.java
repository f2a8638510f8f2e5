package com.jalretia.obteam.commands;

import org.bukkit.entity.Player;

/**
 * One /obteam subcommand: its usage and description make its help line, and args is the number
 * of words typed after /obteam, the subcommand's name included.
 */
public abstract class SingleTeamCommand {

    private String usage;
    private String name;
    private int args;
    private String description;

    public SingleTeamCommand(String usage, String name, int args, String description) {
        this.usage = usage;
        this.name = name;
        this.args = args;
        this.description = description;
    }

    public abstract void process(String[] args, Player player);

    public boolean verifyArgs(int args) {
        return this.args == args;
    }

    public String getUsage() {
        return usage;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
