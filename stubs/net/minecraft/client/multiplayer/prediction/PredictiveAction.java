// Minecraft stand-in, see README.
package net.minecraft.client.multiplayer.prediction;

public interface PredictiveAction {
    net.minecraft.network.protocol.Packet predict(int sequence);
}
