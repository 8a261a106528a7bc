// Minecraft stand-in, see README.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
}
