/*
 * Checks the mod's start-up, config loading, open-menu key and settings menu. Each test begins
 * with default settings in memory and no settings file. Settings are compared as Gson trees, so an
 * in-memory config matches the file only if every serialized field agrees. Most steps go through
 * play, which feeds command lines to the game and returns what it printed.
 */
package com.ixlalio.clientbuilderswand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixlalio.clientbuilderswand.config.WandConfig;
import com.ixlalio.clientbuilderswand.gui.BuildersWandScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientBuildersWandTest extends StandInGameTest {
    private static JsonElement json(Object settings) {
        return new Gson().toJsonTree(settings);
    }

    private static JsonElement configFile() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG));
    }

    @Test
    void startRegistersKeyAndListenersAndWritesDefaults() throws IOException {
        assertEquals(List.of("key.clientbuilderswand.open_config"), client.keyMappings.stream().map(KeyMapping::getName).toList());
        // One listener on each of the four events; a listener registered twice would show as 2.
        assertEquals(List.of(1, 1, 1, 1), List.of(ClientTickEvents.END_CLIENT_TICK.listeners.size(),
                ClientLifecycleEvents.CLIENT_STOPPING.listeners.size(), WorldRenderEvents.AFTER_ENTITIES.listeners.size(),
                UseBlockCallback.EVENT.listeners.size()));
        // The file was deleted before start-up, so starting alone must write it with the defaults.
        assertEquals(json(new WandConfig()), configFile());
    }

    @Test
    void loadClampsRangeRotationAndDirection() throws IOException {
        // Expected: range 20 becomes 9, rotation -90 becomes 270, the unknown direction falls back
        // to HORIZONTAL and fuzzy is kept.
        Files.writeString(CONFIG, "{\"placeRange\": 20, \"lineRotation\": -90, \"lineDirection\": \"SIDEWAYS\", \"fuzzy\": true}");
        // A new client reruns the mod's entrypoints, which read the file just written.
        new Minecraft();
        WandConfig config = WandConfig.get();
        assertEquals(List.of(9, 270, WandConfig.LineDirection.HORIZONTAL, true),
                List.of(config.placeRange, config.lineRotation, config.lineDirection, config.fuzzy));
    }

    @Test
    void malformedFileGivesDefaultsAndIsLeftAlone() throws IOException {
        Files.writeString(CONFIG, "{placeRange: [");
        new Minecraft();
        assertEquals(json(new WandConfig()), json(WandConfig.get()));
        // The unreadable file must not be overwritten with the defaults.
        assertEquals("{placeRange: [", Files.readString(CONFIG));
    }

    @Test
    void keyOpensMenuOnceAndNotOverAnotherScreen() {
        // A is not the bound key, and KeyMapping counts a click only for the bound one.
        play("key A"); // strafing left opens nothing
        assertNull(client.gui.screen());
        // Two presses queue two clicks before a single tick.
        client.pressKey(GLFW.GLFW_KEY_B);
        client.pressKey(GLFW.GLFW_KEY_B);
        client.tick();
        assertInstanceOf(BuildersWandScreen.class, client.gui.screen());
        // Both clicks were drained in that tick.
        client.gui.setScreen(null);
        // A second tick that opens no screen shows the leftover click did not reopen the menu.
        client.tick();
        assertNull(client.gui.screen());

        Screen other = new Screen(Component.literal("Other")) { };
        client.gui.setScreen(other);
        // Pressing the key while another screen is open must not replace that screen.
        play("key B");
        assertSame(other, client.gui.screen());
    }

    @Test
    void menuChangesSettingsAtOnceAndCloseWritesThem() throws IOException {
        // Each click flips one setting; the slider at 0.5 is expected to give range 4.
        play("key B", "click Plane", "click Direction", "click Rotation", "click Fuzzy", "click Replace Fluids",
                "click Replace Plants", "click Place in Air", "slide 0.5");
        WandConfig config = WandConfig.get();
        assertEquals(List.of(4, true, WandConfig.LineDirection.VERTICAL, 90, true, false, false, true),
                List.of(config.placeRange, config.buildMode, config.lineDirection, config.lineRotation, config.fuzzy,
                        config.replaceFluids, config.replacePlants, config.placeInAir));
        String frame = play("frame");
        for (String label : List.of("Builder's Wand", "Place Range: 4", "Line", "Direction: Vertical", "Rotation: 90°",
                "Fuzzy: ON", "Replace Fluids: OFF", "Replace Plants: OFF", "Place in Air: ON", "Close")) {
            assertTrue(frame.contains("text \"" + label + "\""), label);
        }
        // Before closing, the changes are only in memory and the file still holds the defaults.
        assertEquals(json(new WandConfig()), configFile());

        play("click Close");
        assertNull(client.gui.screen());
        assertEquals(json(config), configFile());
    }

    @Test
    void escapeWritesSettings() throws IOException {
        // Escape goes through Screen.keyPressed to onClose, which must write the file just as the
        // Close button does.
        play("key B", "click Fuzzy", "esc");
        assertNull(client.gui.screen());
        assertEquals(json(WandConfig.get()), configFile());
        assertTrue(WandConfig.get().fuzzy);
    }
}
