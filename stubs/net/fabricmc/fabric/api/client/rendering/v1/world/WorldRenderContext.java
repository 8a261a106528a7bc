// Fabric API stand-in, see README. Its pose is in world space.
package net.fabricmc.fabric.api.client.rendering.v1.world;

public record WorldRenderContext(com.mojang.blaze3d.vertex.PoseStack matrices) {
}
