/*
 * Sends one extra use-item-on packet per candidate position and builds each packet inside the
 * game's prediction call, which supplies its sequence number. sendExtraPlacements gets candidates
 * from the calculator and requires a block item in the clicking hand. Unless the player has
 * infinite materials, it caps the count at the stack size, then builds a hit on each candidate. It
 * returns true exactly when at least one packet was sent.
 */
package com.ixlalio.clientbuilderswand.logic;

import com.ixlalio.clientbuilderswand.ClientBuildersWand;
import com.ixlalio.clientbuilderswand.config.WandConfig;
import com.ixlalio.clientbuilderswand.mixin.MultiPlayerGameModeInvoker;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class PlacementHandler {
    private final WandConfig config;
    private final PlacementCalculator calculator;
    
    public PlacementHandler(WandConfig config) {
        this.config = config;
        this.calculator = new PlacementCalculator(config);
    }
    
    /**
     * Sendet zusätzliche Placement-Packets ans Server für die Candidates.
     * Gibt TRUE zurück, wenn Packets gesendet wurden.
     * WICHTIG: Wir senden die Packets MIT korrekter Sequence Number.
     */
    public boolean sendExtraPlacements(LocalPlayer player, Level world, InteractionHand hand,
                                       BlockHitResult originalHit, Vec3 lookVec) {
        // Returns before any candidate computation when the range is 0.
        if (config.getPlaceRange() == 0) return false;
        
        BlockPos clickedPos = originalHit.getBlockPos();
        Direction face = originalHit.getDirection();
        
        List<BlockPos> candidates = calculator.computeCandidates(world, clickedPos, face, 
                originalHit.getLocation(), lookVec);
        
        ClientBuildersWand.LOGGER.debug("Candidates count: " + candidates.size());
        
        if (candidates.isEmpty()) return false;
        
        // Überprüfe, ob Spieler Block-Item hält
        ItemStack held = player.getItemInHand(hand);
        if (!(held.getItem() instanceof BlockItem)) {
            return false;
        }
        
        // Überprüfe Inventar (außer bei unendlichen Materialien)
        int placementBudget = player.hasInfiniteMaterials() ? candidates.size() : 
                             Math.min(candidates.size(), held.getCount());
        
        if (placementBudget == 0) return false;
        
        // Sende zusätzliche Placement-Packets mit korrekten Sequence Numbers
        Minecraft client = Minecraft.getInstance();
        // Without an active game mode or level there is no prediction path to send through.
        if (client.gameMode == null || client.level == null) return false;
        
        int sent = 0;
        for (BlockPos pos : candidates) {
            // When the budget runs short, the first candidates in list order get packets. For a
            // plane that means the rows starting at i = -range.
            if (sent >= placementBudget) break;
            
            // Erstelle ein BlockHitResult für JEDEN Candidate
            Direction placeFace = face.getOpposite(); // Direction vom Candidate-Block
            // The hit sits at the centre of the candidate cell's side that faces opposite the
            // clicked face. Clicking a top face with a candidate at (10,65,3) gives the
            // bottom-face point (10.5, 65.0, 3.5).
            Vec3 hitLocation = getHitLocationForBlock(pos, placeFace);
            
            BlockHitResult placeHit = new BlockHitResult(
                    hitLocation,
                    placeFace,
                    pos,
                    false
            );
            
            // KRITISCH: Verwende Invoker um sequenz-nummern-synce Packets zu bauen
            ((MultiPlayerGameModeInvoker) client.gameMode).clientbuilderswand$startPrediction(
                    client.level,
                    sequence -> new ServerboundUseItemOnPacket(hand, placeHit, sequence)
            );
            
            sent++;
        }
        
        ClientBuildersWand.LOGGER.debug("Sent " + sent + " extra placement packets with sequence numbers");
        return true;
    }
    
    /**
     * Centre of the block plus half a step along the face. This lands on that face's midpoint; for
     * example, east from (0,0,0) gives (1.0, 0.5, 0.5).
     */
    private Vec3 getHitLocationForBlock(BlockPos pos, Direction face) {
        // Berechne einen sinnvollen Hit-Ort auf der Seite des Blocks
        double x = pos.getX() + 0.5 + face.getStepX() * 0.5;
        double y = pos.getY() + 0.5 + face.getStepY() * 0.5;
        double z = pos.getZ() + 0.5 + face.getStepZ() * 0.5;
        return new Vec3(x, y, z);
    }
}
