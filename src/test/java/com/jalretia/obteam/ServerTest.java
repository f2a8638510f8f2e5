package com.jalretia.obteam;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Runs the built plug-in jar on the stand-in server, in the scratch working directory that
 * failsafe gives each test class, and reads what the players are told.
 */
abstract class ServerTest {

    static StubServer server;

    /** Starts the server after writing the given files (path, content, ...) under a clean plugins/. */
    static void start(String... files) throws Exception {
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        for (int i = 0; i < files.length; i += 2) {
            Path path = Path.of(files[i]);
            Files.createDirectories(path.getParent());
            Files.writeString(path, files[i + 1]);
        }
        server = new StubServer();
        server.load(new File(System.getProperty("plugin.jar")));
    }

    static void type(String name, String text) {
        server.chat(name, text);
    }

    /** The lines printed since the last call. */
    static List<String> lines() {
        List<String> lines = new ArrayList<>(server.output);
        server.output.clear();
        return lines;
    }

    static String msg(String key) {
        return OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString(key);
    }

    static String msg(String key, String player) {
        return OBTeam.getInstance().getPrefix() + LanguageManager.getInstance().getString(key, "%player%", player);
    }

    /** The player typed the line and was told the message. */
    static void told(String name, String line, String message) {
        lines();
        type(name, line);
        assertTrue(lines().contains("[" + name + "] " + message), line + " should tell " + name + " " + message);
    }

    /** The owner makes a team and each player joins it; all are online afterwards. */
    static void team(String owner, String... members) {
        server.join(owner);
        type(owner, "/obteam create");
        for (String member : members) {
            server.join(member);
            type(owner, "/obteam invite " + member);
            type(member, "/obteam accept");
        }
        lines();
    }
}
