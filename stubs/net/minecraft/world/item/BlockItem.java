// Minecraft stand-in, see README.
package net.minecraft.world.item;

public class BlockItem extends Item {
    /**
     * Has no getter, unlike Minecraft's getBlock.
     */
    private final net.minecraft.world.level.block.Block block;

    public BlockItem(net.minecraft.world.level.block.Block block) { this.block = java.util.Objects.requireNonNull(block); }
}
