/*
 * Mixin applies this interface to MultiPlayerGameMode, so code can cast a game-mode instance to it
 * and start a client-side predictive action directly.
 */
package com.ixlalio.clientbuilderswand.mixin;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.prediction.PredictiveAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(MultiPlayerGameMode.class)
public interface MultiPlayerGameModeInvoker {
    // Exposes MultiPlayerGameMode's non-public startPrediction method.
    @Invoker("startPrediction")
    void clientbuilderswand$startPrediction(ClientLevel level, PredictiveAction predictiveAction);
}
