/*
 * Each frame, after entities are drawn, outlines in white every position the placement calculator
 * returns for the aimed block face, but only while a block is aimed at and the main hand holds a
 * block item. register must run first: it builds the shared calculator and the reusable line
 * buffer, then hooks onRender. close frees the buffer and nulls both fields, after which frames
 * draw nothing.
 */
package com.ixlalio.clientbuilderswand.render;

import com.ixlalio.clientbuilderswand.config.WandConfig;
import com.ixlalio.clientbuilderswand.logic.PlacementCalculator;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Outlines the positions a click on the aimed face would fill, using the same calculator rules as
 * PlacementHandler.
 */
public class PlacementPreviewRenderer {
    private static PlacementCalculator calculator;
    private static ByteBufferBuilder buffer;
    private static MultiBufferSource.BufferSource lines;

    public static void register() {
        // Runs after WandConfig.load(), so the calculator keeps the loaded instance.
        calculator = new PlacementCalculator(WandConfig.get());
        buffer = new ByteBufferBuilder(1536);
        lines = MultiBufferSource.immediate(buffer);
        WorldRenderEvents.AFTER_ENTITIES.register(PlacementPreviewRenderer::onRender);
    }

    private static void onRender(WorldRenderContext context) {
        Minecraft client = Minecraft.getInstance();
        // lines is null after close(), so nothing is drawn once the client stops.
        if (lines == null || client.player == null || client.level == null) return;
        if (!(client.hitResult instanceof BlockHitResult hit)) return;
        if (!(client.player.getItemInHand(InteractionHand.MAIN_HAND).getItem() instanceof BlockItem)) return;

        VertexConsumer consumer = lines.getBuffer(RenderType.lines());
        // Candidates are recomputed every frame from the hit block, face, exact hit point and look
        // direction, so the outlines follow the crosshair.
        for (BlockPos pos : calculator.computeCandidates(client.level, hit.getBlockPos(), hit.getDirection(),
                hit.getLocation(), client.player.getLookAngle())) {
            // Each box spans one block from its corner, e.g. (0,1,1) to (1,2,2), in opaque white
            // with all four colour channels at 1.
            ShapeRenderer.renderLineBox(context.matrices(), consumer, pos.getX(), pos.getY(), pos.getZ(),
                    pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1, 1.0f, 1.0f, 1.0f, 1.0f);
        }
        // Flushes this frame's boxes so they are drawn now rather than piling up in the buffer.
        lines.endBatch();
    }

    public static void close() {
        // The null check lets close run before register, or twice.
        if (buffer != null) buffer.close();
        buffer = null;
        lines = null;
    }
}
