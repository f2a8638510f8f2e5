/*
 * Starts the plug-in with a config and a one-key en.yml already in the data folder, then checks
 * that both stay unchanged. It also checks that the language setting "EN" selects en.yml and that
 * keys missing from it fall back to the bundled text. Finally, an invitation must time out after
 * one second, only when the server runs its scheduled tasks, and only once.
 */
package com.jalretia.obteam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Files already in the data folder: a config choosing "EN" with 1-second invitations, and a partial en.yml. */
class StartIT extends ServerTest {

    /**
     * invitation_time is 1, which the expiry test outlasts with a 1.5 second sleep.
     */
    static final String CONFIG = "language: EN\ninvitation_time: 1\n";
    static final String LANG = "team_created: \"Made!\"\n";

    @BeforeAll
    static void startServer() throws Exception {
        // Written before start, so the plug-in finds both files already present when it loads.
        start("plugins/OBTeam/config.yml", CONFIG, "plugins/OBTeam/lang/en.yml", LANG);
    }

    @Test
    void startKeepsExistingFilesAndRegistersTheCommand() throws Exception {
        assertEquals(CONFIG, Files.readString(Path.of("plugins/OBTeam/config.yml")));
        assertEquals(LANG, Files.readString(Path.of("plugins/OBTeam/lang/en.yml")));
        server.join("Sam");
        lines();
        type("Sam", "/obteam leave");
        // The prefix and no_team come from the bundled text, since the local en.yml has neither.
        assertEquals(List.of("[Sam] §6[Team] §r§cYou have no team."), lines());
    }

    @Test
    void languageIgnoresCaseAndTakesMissingKeysFromTheBundledCopy() {
        server.join("Lea");
        lines();
        type("Lea", "/obteam create");
        type("Lea", "/obteam create");
        assertEquals(List.of("[Lea] §6[Team] §rMade!", "[Lea] §6[Team] §r§cYou already have a team."), lines());
    }

    @Test
    void invitationExpiresOnceOnTheMainThread() throws Exception {
        team("Eve");
        server.join("Ian");
        type("Eve", "/obteam invite Ian");
        lines();
        Thread.sleep(1500);
        // The time has passed, but nothing is printed until runTasks runs the expiry.
        assertTrue(lines().isEmpty());
        server.runTasks();
        assertEquals(List.of("[Ian] " + msg("expired_invitation_invited"), "[Eve] " + msg("expired_invitation_inviting", "Ian")), lines());
        told("Ian", "/obteam accept", msg("no_pending_invitation"));
        // Waiting past a second period and running tasks again prints no second expiry.
        Thread.sleep(1200);
        server.runTasks();
        assertFalse(lines().stream().anyMatch(line -> line.contains("expired")));
    }
}
