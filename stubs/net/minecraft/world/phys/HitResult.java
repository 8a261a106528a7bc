// Minecraft stand-in, see README.
package net.minecraft.world.phys;

public interface HitResult {
}
