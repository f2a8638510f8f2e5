// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.OfflinePlayer;

/** An online connection; a rejoin is a new Player with the same UUID. Equal by UUID. */
public interface Player extends HumanEntity, OfflinePlayer {

    Spigot spigot();

    class Spigot {

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException();
        }
    }
}
