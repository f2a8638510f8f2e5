/*
 * Starts the plug-in on a fresh data folder and drives each /obteam subcommand through chat. The
 * output lines players receive are checked against the language strings, and team state against
 * TeamManager. A listener registered once records every custom event as a short string, so a test
 * can check that a call fired the right event with the right players. All tests share one server
 * and teams are never reset, which is why each test uses its own names.
 */
package com.jalretia.obteam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.obteam.custom_events.OwnerSwitchEvent;
import com.jalretia.obteam.custom_events.TeamCreateEvent;
import com.jalretia.obteam.custom_events.TeamDeleteEvent;
import com.jalretia.obteam.custom_events.TeamJoinEvent;
import com.jalretia.obteam.custom_events.TeamLeaveEvent;
import com.jalretia.obteam.mechanics.TeamManager;
import com.jalretia.obteam.mechanics.invitation.InvitationManager;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Every /obteam command on a fresh data folder; each test uses its own player names. */
class CommandsIT extends ServerTest {

    /** What another plug-in listening to the team events receives. */
    public static class EventListener implements Listener {

        /**
         * Shared by all tests and never cleared, so tests check with contains rather than exact
         * lists.
         */
        static final List<String> seen = new ArrayList<>();

        @EventHandler
        public void onCreate(TeamCreateEvent event) {
            seen.add("create " + event.getPlayer().getName());
        }

        @EventHandler
        public void onJoin(TeamJoinEvent event) {
            // Records the joiner, then the team's owner, for example "join Ben Ann".
            seen.add("join " + event.getPlayer().getName() + " " + event.getTeam().getOwner().getOfflinePlayer().getName());
        }

        @EventHandler
        public void onLeave(TeamLeaveEvent event) {
            seen.add("leave " + event.getMember().getOfflinePlayer().getName());
        }

        @EventHandler
        public void onDelete(TeamDeleteEvent event) {
            seen.add("delete " + event.getTeam().getOwner().getOfflinePlayer().getName());
        }

        @EventHandler
        public void onOwnerSwitch(OwnerSwitchEvent event) {
            // New owner first, then previous owner, for example "owner Sid Sue".
            seen.add("owner " + event.getNewOwner().getOfflinePlayer().getName() + " " + event.getPreviousOwner().getOfflinePlayer().getName());
        }
    }

    @BeforeAll
    static void startServer() throws Exception {
        start();
        // Registered after start, once OBTeam.getInstance() is set; events from every test reach
        // the same list.
        Bukkit.getPluginManager().registerEvents(new EventListener(), OBTeam.getInstance());
    }

    @Test
    void startCopiesTheBundledConfigAndLanguageFiles() throws Exception {
        // start() was called with no files, so the plug-in wrote both from the jar, and each must
        // equal its bundled resource.
        for (String file : new String[] {"config.yml", "lang/en.yml"}) {
            try (InputStream bundled = OBTeam.class.getClassLoader().getResourceAsStream(file)) {
                assertEquals(new String(bundled.readAllBytes()), Files.readString(Path.of("plugins/OBTeam/" + file)));
            }
        }
    }

    @Test
    void createMakesATeamOwnedByTheSender() {
        server.join("Cal");
        // told clears the output, types the line and requires this exact prefixed message among
        // the lines shown to Cal.
        told("Cal", "/obteam create", msg("team_created"));
        assertTrue(TeamManager.getInstance().isTeamOwner(Bukkit.getPlayer("Cal")));
        assertTrue(EventListener.seen.contains("create Cal"));
        // A second create by an owner is refused.
        told("Cal", "/obteam create", msg("already_have_team"));
    }

    @Test
    void inviteTellsBothAndOffersClickableAnswers() {
        team("Ivy");
        server.join("Jon");
        // Clears the join output so only the invite's lines are checked.
        lines();
        type("Ivy", "/obteam invite Jon");
        List<String> lines = lines();
        assertTrue(lines.contains("[Ivy] " + msg("invitation_launched_sender")));
        assertTrue(lines.contains("[Jon] " + msg("invitation_launched_invited", "Ivy")));
        // Jon's line holds the two clickable answers, each with the command it runs.
        assertTrue(lines.contains("[Jon]  [accept] {/obteam accept} [deny] {/obteam deny}"), lines.toString());
    }

    @Test
    void inviteRefusals() {
        // Refusals in order: sender has no team, sender is not the owner, target offline, target
        // already in the sender's team, target owns a team, target already invited.
        team("Ro", "Rm");
        team("Ot");
        server.join("Nt");
        told("Nt", "/obteam invite Ro", msg("no_team"));
        told("Rm", "/obteam invite Nt", msg("not_team_owner"));
        told("Ro", "/obteam invite Gone", msg("player_not_online"));
        told("Ro", "/obteam invite Ro", msg("already_in_your_team"));
        told("Ro", "/obteam invite Ot", msg("already_has_team"));
        type("Ro", "/obteam invite Nt");
        // Nt still holds Ro's invitation from the line before, so Ot's invitation is refused.
        told("Ot", "/obteam invite Nt", msg("already_pending_invite"));
        // With Big and ten members the team has eleven players, and inviting one more fails.
        team("Big", "B1", "B2", "B3", "B4", "B5", "B6", "B7", "B8", "B9", "B10");
        server.join("B11");
        told("Big", "/obteam invite B11", msg("max_player_reached"));
    }

    @Test
    void acceptJoinsTheTeamOfTheInviter() {
        team("Ann");
        server.join("Ben");
        type("Ann", "/obteam invite Ben");
        lines();
        type("Ben", "/obteam accept");
        List<String> lines = lines();
        assertTrue(lines.contains("[Ben] " + msg("invitation_accepted_invited", "Ann")));
        assertTrue(lines.contains("[Ann] " + msg("invitation_accepted_sender", "Ben")));
        // Both players now resolve to equal teams.
        assertEquals(TeamManager.getInstance().getTeam(Bukkit.getPlayer("Ann")), TeamManager.getInstance().getTeam(Bukkit.getPlayer("Ben")));
        assertTrue(EventListener.seen.contains("join Ben Ann"));
    }

    @Test
    void acceptRefusals() {
        // Ar has nine members; once Ax accepts, the team has eleven players, so Ay's invitation,
        // sent while there was room, is refused on accept.
        team("Ar", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9");
        team("As");
        server.join("Ax");
        server.join("Ay");
        told("Ax", "/obteam accept", msg("no_pending_invitation"));
        type("Ar", "/obteam invite Ax");
        type("Ar", "/obteam invite Ay");
        type("Ax", "/obteam accept");
        told("Ay", "/obteam accept", msg("max_player_reached"));
        // Ay is invited by As, then creates a team, so accepting is refused because Ay already has
        // one.
        type("As", "/obteam invite Ay");
        type("Ay", "/obteam create");
        told("Ay", "/obteam accept", msg("already_have_team"));
        team("Az");
        server.join("Ac");
        type("Az", "/obteam invite Ac");
        // The owner leaving deletes the team while Ac's invitation still exists, so accept reports
        // invitation_team_gone.
        type("Az", "/obteam leave");
        told("Ac", "/obteam accept", msg("invitation_team_gone"));
        // Calling the manager directly also returns false, and Ac is left without a team.
        assertFalse(InvitationManager.getInstance().acceptInvitation(InvitationManager.getInstance().getInvitation(Bukkit.getPlayer("Ac"))));
        assertFalse(TeamManager.getInstance().hasTeam(Bukkit.getPlayer("Ac")));
    }

    @Test
    void denyTellsBoth() {
        team("Dee");
        server.join("Dan");
        told("Dan", "/obteam deny", msg("no_pending_invitation"));
        type("Dee", "/obteam invite Dan");
        lines();
        type("Dan", "/obteam deny");
        // Exactly two lines, invited player first; the invitation is gone afterwards, so a later
        // accept finds none.
        assertEquals(List.of("[Dan] " + msg("invitation_denied_invited", "Dee"), "[Dee] " + msg("invitation_denied_sender", "Dan")), lines());
        told("Dan", "/obteam accept", msg("no_pending_invitation"));
    }

    @Test
    void kickRemovesOnlineAndOfflineMembers() {
        team("Kim", "Kai", "Kat");
        // Kai is online, so both the owner and Kai are told.
        type("Kim", "/obteam kick Kai");
        List<String> lines = lines();
        assertTrue(lines.contains("[Kim] " + msg("player_removed", "Kai")));
        assertTrue(lines.contains("[Kai] " + msg("player_kicked")));
        // Kat is offline when kicked, so only Kim's message is checked, and removal is checked
        // through getOfflinePlayer.
        server.quit("Kat");
        told("Kim", "/obteam kick Kat", msg("player_removed", "Kat"));
        assertFalse(TeamManager.getInstance().hasTeam(Bukkit.getOfflinePlayer("Kai")));
        assertFalse(TeamManager.getInstance().hasTeam(Bukkit.getOfflinePlayer("Kat")));
    }

    @Test
    void kickRefusals() {
        team("Ko", "Km");
        team("Kx");
        server.join("Kn");
        told("Kn", "/obteam kick Ko", msg("no_team"));
        told("Km", "/obteam kick Ko", msg("not_team_owner"));
        // A member of another team, a player with no team and an unknown name all get
        // not_in_your_team.
        told("Ko", "/obteam kick Kx", msg("not_in_your_team"));
        told("Ko", "/obteam kick Kn", msg("not_in_your_team"));
        told("Ko", "/obteam kick Nobody", msg("not_in_your_team"));
        told("Ko", "/obteam kick Ko", msg("kick_himself"));
    }

    @Test
    void setOwnerHandsTheTeamOver() {
        team("Sue", "Sid");
        type("Sue", "/obteam setowner Sid");
        List<String> lines = lines();
        assertTrue(lines.contains("[Sue] " + msg("changed_leader_sender", "Sid")));
        assertTrue(lines.contains("[Sid] " + msg("changed_leader_newowner")));
        assertTrue(TeamManager.getInstance().isTeamOwner(Bukkit.getPlayer("Sid")));
        assertFalse(TeamManager.getInstance().isTeamOwner(Bukkit.getPlayer("Sue")));
        // The event names Sid as new owner and Sue as previous owner.
        assertTrue(EventListener.seen.contains("owner Sid Sue"));
    }

    @Test
    void setOwnerRefusals() {
        team("So", "Sm", "Sq");
        team("Sx");
        server.join("Sn");
        // Sq is a member but offline, which setowner refuses with player_not_online.
        server.quit("Sq");
        told("Sn", "/obteam setowner So", msg("no_team"));
        // Ownership is checked before the target, so Sm naming himself still gets not_team_owner.
        told("Sm", "/obteam setowner Sm", msg("not_team_owner"));
        told("So", "/obteam setowner Sq", msg("player_not_online"));
        told("So", "/obteam setowner So", msg("already_owner"));
        told("So", "/obteam setowner Sx", msg("not_in_your_team"));
        told("So", "/obteam setowner Sn", msg("not_in_your_team"));
    }

    @Test
    void leaveByAMemberAndByTheOwner() {
        team("Lo", "Lm");
        // A member leaving fires the leave event and the team remains; the owner leaving later
        // fires the delete event.
        told("Lm", "/obteam leave", msg("team_left"));
        assertTrue(EventListener.seen.contains("leave Lm"));
        assertFalse(TeamManager.getInstance().hasTeam(Bukkit.getPlayer("Lm")));
        told("Lm", "/obteam leave", msg("no_team"));
        told("Lo", "/obteam leave", msg("team_removed"));
        assertTrue(EventListener.seen.contains("delete Lo"));
        assertFalse(TeamManager.getInstance().hasTeam(Bukkit.getPlayer("Lo")));
    }

    @Test
    void sayReachesOnlineMembersAndTheOwner() {
        // Ted is in the team but offline, and Tut is online but outside it, so only Tia and Tom
        // receive the message.
        team("Tom", "Tia", "Ted");
        server.join("Tut");
        server.quit("Ted");
        lines();
        type("Tia", "/obteam say hello there");
        // The words after say are joined with a trailing space, so "hello there" ends as "there ".
        String message = "§c[TEAM] §aTia : §7hello there ";
        assertEquals(List.of("[Tia] " + message, "[Tom] " + message), lines());
    }

    @Test
    void helpListsEveryUsageWithItsOwnDescription() {
        server.join("Hal");
        // Each line matches no command: an unknown name, create with an extra word, say without a
        // message, and a bare /obteam from a player with no team.
        for (String line : new String[] {"/obteam what", "/obteam create now", "/obteam say", "/obteam"}) {
            lines();
            type("Hal", line);
            List<String> lines = lines();
            // One help line per command in the executor's list.
            assertEquals(8, lines.size());
            assertTrue(lines.contains("[Hal] §6/obteam say <message> §7: Send a message to your team"), lines.toString());
            assertTrue(lines.contains("[Hal] §6/obteam accept §7: Accept your pending invitation"), lines.toString());
        }
    }

    @Test
    void memberWhoRejoinsStillGetsTeamMessages() {
        // Rex quits and joins again; Ron's message must still reach him, here with the owner's
        // name formatted differently from member Tia's in the say test.
        team("Ron", "Rex");
        server.quit("Rex");
        server.join("Rex");
        lines();
        type("Ron", "/obteam say back");
        assertTrue(lines().contains("[Rex] §c[TEAM] §2Ron : §7back "));
    }
}
