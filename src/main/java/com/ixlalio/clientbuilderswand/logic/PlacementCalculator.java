/*
 * Turns one clicked block face into a list of positions where extra blocks could go, using the
 * shared settings for range, shape and which existing blocks may be replaced. Both shapes centre
 * on the cell next to the clicked face. Plane mode fills a square in the two axes that lie along
 * the face. Line mode steps along a direction vector chosen from the line settings and turned in
 * quarter steps around the face normal. Each position then passes through isValidPlacement, so the
 * result holds only air, fluid or plant cells that the toggles allow.
 */
package com.ixlalio.clientbuilderswand.logic;

import com.ixlalio.clientbuilderswand.config.WandConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PlacementCalculator {
    private final WandConfig config;

    public PlacementCalculator(WandConfig config) {
        this.config = config;
    }

    public List<BlockPos> computeCandidates(Level world, BlockPos clickedPos, Direction face, 
                                          Vec3 hitVec, Vec3 playerLook) {
        int range = config.getPlaceRange();
        // A range of 0 yields an empty list before any world lookup.
        if (range == 0) return List.of();

        if (config.isLineMode()) {
            return computeLineCandidates(world, clickedPos, face, range);
        } else {
            return computePlaneCandidates(world, clickedPos, face, range);
        }
    }

    private List<BlockPos> computePlaneCandidates(Level world, BlockPos clickedPos, Direction face, int range) {
        // The loop includes the centre cell (i = j = 0), so up to (2r+1)² cells are tried. For r =
        // 2 that is 25 before filtering.
        Direction[] planeDirs = getPlaneDirections(face);
        Direction dirA = planeDirs[0];
        Direction dirB = planeDirs[1];

        List<BlockPos> candidates = new ArrayList<>();
        BlockPos basePos = clickedPos.relative(face);

        for (int i = -range; i <= range; i++) {
            for (int j = -range; j <= range; j++) {
                // The two unit steps are combined into one offset. On a top face the steps are
                // north (0,0,-1) and west (-1,0,0), so i = 1, j = 2 gives (-2, 0, -1).
                int dx = dirA.getStepX() * i + dirB.getStepX() * j;
                int dy = dirA.getStepY() * i + dirB.getStepY() * j;
                int dz = dirA.getStepZ() * i + dirB.getStepZ() * j;

                BlockPos placePos = basePos.offset(dx, dy, dz);
                if (isValidPlacement(world, placePos)) {
                    candidates.add(placePos);
                }
            }
        }

        return candidates;
    }

    /**
     * Returns two directions that lie along the face, so the square stays flat against the clicked
     * surface.
     */
    private Direction[] getPlaneDirections(Direction face) {
        Direction.Axis axis = face.getAxis();
        if (axis == Direction.Axis.Y) {
            return new Direction[]{Direction.NORTH, Direction.WEST};
        }
        if (axis == Direction.Axis.X) {
            return new Direction[]{Direction.UP, Direction.NORTH};
        }
        return new Direction[]{Direction.UP, Direction.WEST};
    }

    private List<BlockPos> computeLineCandidates(Level world, BlockPos clickedPos, Direction face, int range) {
        Vec3 axisVec = getBaseLineVector(face, config.getLineDirection());
        axisVec = rotateAroundFaceNormal(axisVec, face, config.getLineRotation());

        List<BlockPos> candidates = new ArrayList<>();
        BlockPos basePos = clickedPos.relative(face);

        for (int i = -range; i <= range; i++) {
            // The centre cell is skipped in line mode, so a line yields at most 2r cells.
            if (i == 0) continue;

            // Offsets are rounded per step. A diagonal vector (0,1,-1) at i = 3 gives (0,3,-3),
            // one block up for each block across.
            BlockPos offset = new BlockPos(
                    (int) Math.round(axisVec.x * i),
                    (int) Math.round(axisVec.y * i),
                    (int) Math.round(axisVec.z * i));

            BlockPos placePos = basePos.offset(offset);
            if (isValidPlacement(world, placePos)) {
                candidates.add(placePos);
            }
        }

        return candidates;
    }

    private Vec3 getBaseLineVector(Direction face, WandConfig.LineDirection lineDirection) {
        Vec3 horizontal = directionToVec(getHorizontalLineDirection(face));
        return switch (lineDirection) {
            case HORIZONTAL -> horizontal;
            case VERTICAL -> new Vec3(0.0, 1.0, 0.0);
            // Adds one block up to the horizontal step, giving a 45° line. On top and bottom faces
            // the vertical vector is parallel to the normal, so rotation leaves it unchanged and
            // the line runs straight out of and into the face.
            case DIAGONAL -> horizontal.add(0.0, 1.0, 0.0);
        };
    }

    /**
     * Picks a horizontal direction that lies along the face: north for top and bottom faces and
     * for east/west faces, west for north/south faces.
     */
    private Direction getHorizontalLineDirection(Direction face) {
        return switch (face.getAxis()) {
            case Y -> Direction.NORTH;
            case Z -> Direction.WEST;
            case X -> Direction.NORTH;
        };
    }

    private Vec3 directionToVec(Direction direction) {
        return new Vec3(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    /**
     * Each turn applies n × v + n(n·v), a quarter turn around the face normal. On a top face,
     * north (0,0,-1) turns to west (-1,0,0), and the diagonal (0,1,-1) turns to (-1,1,0).
     */
    private Vec3 rotateAroundFaceNormal(Vec3 vector, Direction face, int rotation) {
        // The rotation reaching this point is already 0..270, so this yields 0 to 3 turns.
        int turns = Math.floorMod(rotation / 90, 4);
        Vec3 normal = directionToVec(face);
        Vec3 result = vector;

        for (int i = 0; i < turns; i++) {
            double parallel = normal.x * result.x + normal.y * result.y + normal.z * result.z;
            result = cross(normal, result).add(normal.scale(parallel));
            // Rounding after each turn keeps the vector on whole numbers, so repeated turns do not
            // drift.
            result = new Vec3(Math.round(result.x), Math.round(result.y), Math.round(result.z));
        }

        return result;
    }

    private Vec3 cross(Vec3 a, Vec3 b) {
        return new Vec3(
                a.y * b.z - a.z * b.y,
                a.z * b.x - a.x * b.z,
                a.x * b.y - a.y * b.x);
    }

    private boolean isValidPlacement(Level world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        // Air is checked first and is accepted only when placing in air is enabled.
        if (state.isAir()) return config.isPlaceInAir();
        if (state.getBlock() instanceof LiquidBlock) return config.isReplaceFluids();
        if (state.getBlock() instanceof BushBlock) return config.isReplacePlants();
        // Any other block fills the cell and rules it out.
        return false; // Occupied by another block
    }
}
