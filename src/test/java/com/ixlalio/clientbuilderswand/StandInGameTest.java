package com.ixlalio.clientbuilderswand;

import com.ixlalio.clientbuilderswand.config.WandConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in game, which loads the mod through its fabric.mod.json, as on a first run.
 */
abstract class StandInGameTest {
    /**
     * Resolving the path also creates the config folder.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("clientbuilderswand.json");
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Minecraft client;

    @BeforeEach
    void startGame() throws IOException {
        // Like a new JVM: the defaults in memory and no settings file.
        Files.writeString(CONFIG, "{}");
        // Loading an empty object resets settings left in memory by an earlier test; deleting
        // after makes the next start write the defaults.
        WandConfig.load();
        Files.delete(CONFIG);
        // Captured from here; play() clears it first, so startup output never shows in its result.
        System.setOut(new PrintStream(printed, true));
        client = new Minecraft();
    }

    @AfterEach
    void restoreOut() {
        System.setOut(stdout);
    }

    // Plays the lines as the example host does and returns what the game printed.
    String play(String... lines) {
        printed.reset();
        for (String line : lines) Main.run(client, line);
        return printed.toString().strip();
    }
}
