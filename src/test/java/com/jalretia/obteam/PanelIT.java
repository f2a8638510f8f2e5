/*
 * Drives the panels as a player would: a bare /obteam opens the team panel, and server.click sends
 * the clicks OnInventoryClick turns into member panels, kicks and owner changes. Opening an
 * inventory prints a title line and then slot lines with material, name and lore, which the
 * assertions match. A Level value registered before the tests gives every member a level shown
 * under its head.
 */
package com.jalretia.obteam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.team_values.TeamMemberValueManager;
import com.jalretia.obteam.mechanics.team_values.TeamValue;
import com.jalretia.obteam.mechanics.team_values.TeamValueException;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The team panel and a member panel, driven by clicks as a player makes them. */
class PanelIT extends ServerTest {

    /** A value another plug-in attaches to each member. */
    static class Level extends TeamValue<Integer> {

        Level() {
            // Every member starts at level 1, shown as "Level 1" under heads whose value was not
            // changed.
            super(1);
        }

        @Override
        public String getTextToShow(Integer value) {
            return "Level " + value;
        }
    }

    @BeforeAll
    static void startServer() throws Exception {
        start();
        // Registered once before the tests, so every member in both tests carries a level value.
        TeamMemberValueManager.getInstance().registerNewValue("level", new Level());
    }

    /** Clicks the slot and returns what the console printed. */
    static List<String> click(String name, int slot) {
        lines();
        server.click(name, slot);
        return lines();
    }

    @Test
    void panelOpensMemberPanelKicksAndGoesBack() {
        team("Pam", "Pat", "Pia");
        type("Pam", "/obteam");
        List<String> panel = lines();
        assertEquals("[Pam] opens \"Your team\"", panel.get(0));
        // Members come before the owner: Pat at slot 0, Pia at 1, Pam at 2.
        assertTrue(panel.get(1).startsWith("  slot 0: PLAYER_HEAD \"Pat\" [Member"), panel.toString());
        assertTrue(panel.get(3).startsWith("  slot 2: PLAYER_HEAD \"Pam\" [Owner"), panel.toString());

        List<String> member = click("Pam", 0);
        assertEquals("[Pam] opens \"Member Pat\"", member.get(0));
        // The member panel prints five lines in all.
        assertEquals(5, member.size());
        // The click is cancelled, so no output line reports the item being taken.
        assertFalse(click("Pam", 10).stream().anyMatch(line -> line.contains("took")));

        // In Pat's member panel, slot 23 holds the kick item. Clicking it kicks Pat and reopens
        // the team panel, which no longer lists Pat.
        List<String> kick = click("Pam", 23);
        assertTrue(kick.contains("[Pam] " + msg("player_removed", "Pat")));
        assertTrue(kick.contains("[Pat] " + msg("player_kicked")));
        assertTrue(kick.contains("[Pam] opens \"Your team\""));
        assertFalse(kick.stream().anyMatch(line -> line.contains("\"Pat\"")), kick.toString());

        // Pia is now at slot 0: this click opens her panel, the next clicks its back item at slot
        // 0, and the one after opens her panel again.
        click("Pam", 0);
        assertEquals("[Pam] opens \"Your team\"", click("Pam", 0).get(0));
        click("Pam", 0);
        // Slot 21 of a member panel holds the make-owner item.
        List<String> owner = click("Pam", 21);
        assertTrue(owner.contains("[Pia] " + msg("changed_leader_newowner")));
        assertTrue(TeamManager.getInstance().isTeamOwner(Bukkit.getPlayer("Pia")));
    }

    @Test
    void visibleValuesShowUnderTheHeads() {
        team("Val", "Vic");
        // getMembers().get(0) is Vic, the only member; 7 replaces the default 1.
        TeamManager.getInstance().getTeam(Bukkit.getPlayer("Val")).getMembers().get(0).setValue("level", 7);
        server.quit("Vic");
        server.join("Vic");
        lines();
        type("Vic", "/obteam");
        List<String> panel = lines();
        assertTrue(panel.contains("  slot 0: PLAYER_HEAD \"Vic\" [Member, Level 7]"), panel.toString());
        assertTrue(panel.contains("  slot 1: PLAYER_HEAD \"Val\" [Owner, Level 1]"), panel.toString());
        // Hiding Vic's level removes only his line; Val's value stays visible.
        TeamManager.getInstance().getTeam(Bukkit.getPlayer("Val")).getMembers().get(0).getValue("level").setVisible(false);
        type("Vic", "/obteam");
        panel = lines();
        assertTrue(panel.contains("  slot 0: PLAYER_HEAD \"Vic\" [Member]"), panel.toString());
        assertTrue(panel.contains("  slot 1: PLAYER_HEAD \"Val\" [Owner, Level 1]"), panel.toString());
        // Setting an unregistered key throws, and so does registering "level" a second time.
        assertThrows(TeamValueException.class, () -> TeamManager.getInstance().getTeam(Bukkit.getPlayer("Val")).getMembers().get(0).setValue("rank", 2));
        assertThrows(TeamValueException.class, () -> TeamMemberValueManager.getInstance().registerNewValue("level", new Level()));
    }
}
