/*
 * Checks which positions the wand picks and which packets a right-click sends. The scene is a
 * stone block at the origin with water on its four sides one level up, aimed at its top face from
 * above. candidates calls the calculator directly with this test's own config. play("use") and
 * play("frame") go through the mod's listeners, which read WandConfig.get().
 */
package com.ixlalio.clientbuilderswand;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixlalio.clientbuilderswand.config.WandConfig;
import com.ixlalio.clientbuilderswand.logic.PlacementCalculator;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlacementTest extends StandInGameTest {
    /**
     * The look vector that "look 0 0 0 up" sets: the negated face normal.
     */
    private static final Vec3 DOWN = new Vec3(0, -1, 0);
    private final WandConfig config = new WandConfig();

    @BeforeEach
    void stoneWithWaterAroundAbove() {
        // Water fills (1,1,0), (-1,1,0), (0,1,1) and (0,1,-1), the four cells beside the one above
        // the stone.
        play("block 0 0 0 stone", "block 1 1 0 water", "block -1 1 0 water", "block 0 1 1 water", "block 0 1 -1 water",
                "look 0 0 0 up");
    }

    private static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private List<BlockPos> candidates(Level level) {
        // The hit point matches "look 0 0 0 up": ((0,1,0) + (1,1,1)) / 2 = (0.5, 1, 0.5), the
        // centre of the top face.
        return new PlacementCalculator(config).computeCandidates(level, pos(0, 0, 0), Direction.UP, new Vec3(0.5, 1, 0.5), DOWN);
    }

    @Test
    void rightClickSendsOnePacketPerCandidateThenThePlayersOwn() {
        // The four candidates go out with face DOWN and sequence 1 to 4, then the player's own use
        // follows with UP as 5.
        assertEquals("""
                send use_item_on MAIN_HAND 0 1 1 DOWN seq 1
                send use_item_on MAIN_HAND 1 1 0 DOWN seq 2
                send use_item_on MAIN_HAND -1 1 0 DOWN seq 3
                send use_item_on MAIN_HAND 0 1 -1 DOWN seq 4
                send use_item_on MAIN_HAND 0 0 0 UP seq 5""", play("hold stone 64", "use"));
    }

    @Test
    void stackCapsExtraPacketsUnlessMaterialsAreInfinite() {
        // Two stone allow two extra packets plus the player's own; creative lifts the cap to all
        // four candidates.
        assertEquals(3, play("hold stone 2", "use").lines().count());
        assertEquals(5, play("creative on", "use").lines().count());
    }

    @Test
    void nonBlockItemRangeZeroOrNoCandidatesSendOnlyThePlayersOwn() {
        assertEquals("send use_item_on MAIN_HAND 0 0 0 UP seq 1", play("hold stick 64", "use"));
        WandConfig.get().placeRange = 0;
        assertEquals("send use_item_on MAIN_HAND 0 0 0 UP seq 2", play("hold stone 64", "use"));
        WandConfig.get().placeRange = 5;
        // Sequence numbers keep rising across uses; the empty spot at (7,7,7) is expected to yield
        // no candidates.
        assertEquals("send use_item_on MAIN_HAND 7 7 7 UP seq 3", play("look 7 7 7 up", "use"));
    }

    @Test
    void frameOutlinesCandidatesUntilTheClientStops() {
        assertEquals("outline 0 1 1\noutline 1 1 0\noutline -1 1 0\noutline 0 1 -1", play("hold stone 64", "frame"));
        assertEquals("", play("hold stick 1", "frame"));
        client.stop();
        // After stop the renderer is closed, so the frame prints nothing.
        assertEquals("", play("hold stone 64", "frame"));
    }

    @Test
    void planeTakesStoneNeverAndEachOtherBlockOnlyWithItsSetting() {
        // Grass now replaces the water at (-1,1,0) and stone sits at (0,1,1); every expected list
        // stays within the 3x3 layer at y 1.
        play("block -1 1 0 grass", "block 0 1 1 stone");
        config.placeRange = 1;
        config.replaceFluids = false;
        config.replacePlants = false;
        assertEquals(List.of(), candidates(client.level));
        config.replaceFluids = true;
        assertEquals(List.of(pos(1, 1, 0), pos(0, 1, -1)), candidates(client.level));
        config.replaceFluids = false;
        config.replacePlants = true;
        assertEquals(List.of(pos(-1, 1, 0)), candidates(client.level));
        config.replacePlants = false;
        config.placeInAir = true;
        assertEquals(List.of(pos(1, 1, 1), pos(-1, 1, 1), pos(0, 1, 0), pos(1, 1, -1), pos(-1, 1, -1)), candidates(client.level));
    }

    @Test
    void lineSkipsCentreFollowsDirectionAndTurnsAQuarterPerRotationStep() {
        config.placeRange = 2;
        config.buildMode = true;
        config.placeInAir = true;
        // An empty level, so with placeInAir every cell of the line qualifies.
        Level air = new Level();
        // Horizontal with range 2 runs along z from 2 to -2, skipping the centre (0,1,0).
        assertEquals(List.of(pos(0, 1, 2), pos(0, 1, 1), pos(0, 1, -1), pos(0, 1, -2)), candidates(air));
        config.lineDirection = WandConfig.LineDirection.VERTICAL;
        assertEquals(List.of(pos(0, -1, 0), pos(0, 0, 0), pos(0, 2, 0), pos(0, 3, 0)), candidates(air));
        config.lineDirection = WandConfig.LineDirection.DIAGONAL;
        assertEquals(List.of(pos(0, -1, 2), pos(0, 0, 1), pos(0, 2, -1), pos(0, 3, -2)), candidates(air));
        config.lineDirection = WandConfig.LineDirection.HORIZONTAL;
        // North, then west, south and east: the first candidate lies two steps against the line.
        for (BlockPos first : List.of(pos(2, 1, 0), pos(0, 1, -2), pos(-2, 1, 0))) {
            config.cycleLineRotation();
            assertEquals(first, candidates(air).get(0));
        }
    }
}
