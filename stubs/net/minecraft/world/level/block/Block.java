// Minecraft stand-in, see README.
package net.minecraft.world.level.block;

public class Block {
    /**
     * A new state each call, not a shared one.
     */
    public net.minecraft.world.level.block.state.BlockState defaultBlockState() {
        return new net.minecraft.world.level.block.state.BlockState(this);
    }
}
