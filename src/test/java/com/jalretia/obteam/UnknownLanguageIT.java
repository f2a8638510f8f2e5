package com.jalretia.obteam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A config naming a language with no file, and a partial en.yml in the data folder. */
class UnknownLanguageIT extends ServerTest {

    @BeforeAll
    static void startServer() throws Exception {
        start("plugins/OBTeam/config.yml", "language: fr\ninvitation_time: 30\n", "plugins/OBTeam/lang/en.yml", "team_created: \"Made!\"\n");
    }

    @Test
    void unknownLanguageUsesEnWithMissingKeysFromTheBundledCopy() {
        server.join("Una");
        lines();
        type("Una", "/obteam create");
        type("Una", "/obteam create");
        assertEquals(List.of("[Una] §6[Team] §rMade!", "[Una] §6[Team] §r§cYou already have a team."), lines());
    }
}
