/*
 * Registers one key mapping, B by default, under the mod's own category. Once per client tick it
 * opens the settings screen for pending presses. register() runs at startup, and onClientTick is
 * the end-of-tick hook.
 */
package com.ixlalio.clientbuilderswand.input;

import com.ixlalio.clientbuilderswand.ClientBuildersWand;
import com.ixlalio.clientbuilderswand.gui.BuildersWandScreen;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class KeybindManager {
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(ClientBuildersWand.MOD_ID, "config"));

    /**
     * The default key is B, which the game leaves free (A strafes left). Players can rebind it under
     * this mod's category.
     */
    private static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.clientbuilderswand.open_config",
            GLFW.GLFW_KEY_B,
            CATEGORY);

    public static void register() {
        KeyMappingHelper.registerKeyMapping(OPEN_CONFIG);
    }

    public static void onClientTick(Minecraft client) {
        // Drains every queued press in one tick, so presses made while another screen is open are
        // thrown away rather than replayed later.
        while (OPEN_CONFIG.consumeClick()) {
            // Opens the settings only when no screen is showing, so it never replaces a screen
            // that is already open.
            if (client.gui.screen() == null) {
                client.gui.setScreen(new BuildersWandScreen());
            }
        }
    }
}
