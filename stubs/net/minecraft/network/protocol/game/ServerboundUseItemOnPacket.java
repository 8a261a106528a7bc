// Minecraft stand-in, see README.
package net.minecraft.network.protocol.game;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

public record ServerboundUseItemOnPacket(InteractionHand hand, BlockHitResult hit, int sequence)
        implements net.minecraft.network.protocol.Packet {
    /**
     * Readable summary text; Minecraft's packet has none.
     */
    @Override
    public String toString() {
        return "use_item_on " + hand + " " + hit.getBlockPos() + " " + hit.getDirection() + " seq " + sequence;
    }
}
