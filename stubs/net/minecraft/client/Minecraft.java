// Minecraft stand-in, see README. A headless client: one level, one local player, keys and a screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    /**
     * Unlike the game, where level and player are null outside a world, these always exist, so
     * callers' null checks never trigger here.
     */
    public final ClientLevel level = new ClientLevel();
    public final LocalPlayer player = new LocalPlayer();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public HitResult hitResult;

    // As in the game, the loader runs the mods' client entrypoints while the client starts.
    public Minecraft() {
        instance = this;
        Event.clearAll();
        FabricLoader.getInstance().invokeClientEntrypoints();
    }

    public static Minecraft getInstance() { return instance; }
    public void pressKey(int key) { keyMappings.forEach(mapping -> mapping.click(key)); }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }

    public void renderFrame() {
        WorldRenderContext context = new WorldRenderContext(new com.mojang.blaze3d.vertex.PoseStack());
        WorldRenderEvents.AFTER_ENTITIES.listeners.forEach(listener -> listener.afterEntities(context));
        if (gui.screen() != null) gui.screen().extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
    }

    public void stop() { ClientLifecycleEvents.CLIENT_STOPPING.listeners.forEach(listener -> listener.onClientStopping(this)); }
}
