/*
 * Hooks the mod into the client at startup. It loads the JSON settings, registers the config key,
 * and listens for block-use events so that each right-click on a block also sends the extra
 * placements computed from the shared settings object. A tick hook watches the key, and the
 * preview renderer is registered at startup and closed when the client stops.
 */
package com.ixlalio.clientbuilderswand;

import com.ixlalio.clientbuilderswand.config.WandConfig;
import com.ixlalio.clientbuilderswand.input.KeybindManager;
import com.ixlalio.clientbuilderswand.logic.PlacementHandler;
import com.ixlalio.clientbuilderswand.render.PlacementPreviewRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ClientBuildersWand implements ClientModInitializer {
    public static final String MOD_ID = "clientbuilderswand";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Client Builders Wand for Minecraft 26.3");

        // load() has to run before WandConfig.get() below. load replaces the shared instance, and
        // the handler keeps whichever instance it receives at construction.
        WandConfig.load();
        KeybindManager.register();

        // Extra placements go out before the player's own, which PASS lets go on as usual.
        PlacementHandler placementHandler = new PlacementHandler(WandConfig.get());
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only the local player's own clicks produce extra packets. The look vector is passed
            // on, but the calculator never reads it.
            if (player instanceof LocalPlayer localPlayer) {
                placementHandler.sendExtraPlacements(localPlayer, world, hand, hitResult, localPlayer.getLookAngle());
            }
            return InteractionResult.PASS;
        });

        // Runs once per client tick, after the tick, to turn pending presses of the config key
        // into the settings screen.
        ClientTickEvents.END_CLIENT_TICK.register(KeybindManager::onClientTick);

        // Klient-Rendering für die Platzierungsvorschau initialisieren
        PlacementPreviewRenderer.register();

        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> PlacementPreviewRenderer.close());
    }

}
