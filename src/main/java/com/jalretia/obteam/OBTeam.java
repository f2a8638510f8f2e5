package com.jalretia.obteam;

import com.jalretia.obteam.commands.TeamCommandExecutor;
import com.jalretia.obteam.events.OnConnectTeamMember;
import com.jalretia.obteam.events.OnInventoryClick;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: the server loads it from plugin.yml and calls onEnable.
 */
public class OBTeam extends JavaPlugin {

    private static OBTeam instance;

    public static OBTeam getInstance(){
        return instance;
    }

    /**
     * The config is saved before the executor is built, since the commands load LanguageManager,
     * which copies the lang files and reads the language from the config.
     */
    @Override
    public void onEnable(){
        instance = this;
        saveDefaultConfig();
        getCommand("obteam").setExecutor(new TeamCommandExecutor());
        getServer().getPluginManager().registerEvents(new OnConnectTeamMember(), this);
        getServer().getPluginManager().registerEvents(new OnInventoryClick(), this);
    }

    public String getPrefix(){
        return LanguageManager.getInstance().getString("prefix");
    }
}
