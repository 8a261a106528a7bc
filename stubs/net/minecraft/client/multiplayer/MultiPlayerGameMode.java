// Minecraft stand-in, see README. The mod's mixin config applies
// MultiPlayerGameModeInvoker to this class in the game; here the class implements it.
package net.minecraft.client.multiplayer;

import com.ixlalio.clientbuilderswand.mixin.MultiPlayerGameModeInvoker;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.prediction.PredictiveAction;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode implements MultiPlayerGameModeInvoker {
    private int sequence;

    // Each predicted action gets the next sequence number; the connection prints the packet.
    private void startPrediction(ClientLevel level, PredictiveAction action) {
        // This stub only prints the packet; the game sends it through the connection.
        System.out.println("send " + action.predict(++sequence));
    }

    @Override
    public void clientbuilderswand$startPrediction(ClientLevel level, PredictiveAction action) {
        startPrediction(level, action);
    }

    // A right-click on a block: the callbacks first, then the player's own use.
    public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        ClientLevel level = Minecraft.getInstance().level;
        for (UseBlockCallback callback : UseBlockCallback.EVENT.listeners) {
            if (callback.interact(player, level, hand, hit) != InteractionResult.PASS) return;
        }
        startPrediction(level, sequence -> new ServerboundUseItemOnPacket(hand, hit, sequence));
    }
}
