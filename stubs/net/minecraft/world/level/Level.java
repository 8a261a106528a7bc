// Minecraft stand-in, see README.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final java.util.Map<BlockPos, BlockState> blocks = new java.util.HashMap<>();

    // Unset positions are air.
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Only stores the state: no neighbour updates or result, unlike Minecraft.
     */
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
