// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.command;

/** A command declared in a plugin.yml; the server hands typed lines to its executor. */
public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
