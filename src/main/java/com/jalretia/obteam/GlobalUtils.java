/*
 * Sends a player one clickable chat line offering to accept or deny a team invitation. Each button
 * shows localized hover text and, when clicked, runs /obteam accept or /obteam deny for that
 * player, which AcceptCommand and DenyCommand handle.
 */
package com.jalretia.obteam;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class GlobalUtils {

    public static void sendAcceptDenyMessage(Player player){
        TextComponent acceptMsg = new TextComponent(" ["+ LanguageManager.getInstance().getString("accept")+"] ");
        acceptMsg.setColor(ChatColor.GREEN);
        acceptMsg.setBold(true);
        acceptMsg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                new ComponentBuilder(LanguageManager.getInstance().getString("accept_invitation")).create()));
        acceptMsg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/obteam accept"));
        TextComponent rejectMsg = new TextComponent(" ["+ LanguageManager.getInstance().getString("deny")+"] ");
        rejectMsg.setColor(ChatColor.RED);
        rejectMsg.setBold(true);
        rejectMsg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                new ComponentBuilder(LanguageManager.getInstance().getString("deny_invitation")).create()));
        rejectMsg.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/obteam deny"));
        // Attaching the deny button as an extra of the accept button makes both one message; the
        // deny part sets its own colour and bold so it does not show in the accept button's green.
        acceptMsg.addExtra(rejectMsg);

        player.spigot().sendMessage(acceptMsg);
    }
}
