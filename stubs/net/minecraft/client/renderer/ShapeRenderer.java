// Minecraft stand-in, see README. It prints each outline box drawn: its lowest corner, the block
// position for a whole block.
package net.minecraft.client.renderer;

public final class ShapeRenderer {
    public static void renderLineBox(com.mojang.blaze3d.vertex.PoseStack pose, com.mojang.blaze3d.vertex.VertexConsumer consumer,
                                     double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
                                     float red, float green, float blue, float alpha) {
        // Draws nothing into the consumer, unlike Minecraft.
        System.out.printf("outline %d %d %d%n", (int) Math.floor(minX), (int) Math.floor(minY), (int) Math.floor(minZ));
    }
}
