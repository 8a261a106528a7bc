// Minecraft stand-in, see README.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block WATER = new LiquidBlock();
    public static final Block SHORT_GRASS = new BushBlock();
    public static final Block STONE = new Block();
}
