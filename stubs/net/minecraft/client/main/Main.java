// Example host for the stand-in game, see README: starts it, which loads the mod, then plays it
// from typed lines on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The game's Main parses launch arguments and opens a window; this one builds a headless client
 * and plays typed commands instead.
 */
public class Main {
    private static final Map<String, Block> BLOCKS =
            Map.of("air", Blocks.AIR, "water", Blocks.WATER, "grass", Blocks.SHORT_GRASS, "stone", Blocks.STONE);

    public static void main(String[] args) throws Exception {
        Minecraft client = new Minecraft();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(client, line.trim());
            } catch (RuntimeException e) {
                System.out.println("commands: block X Y Z air|water|grass|stone, hold ITEM COUNT, creative on|off,"
                        + " key LETTER, click TEXT, slide VALUE, esc, look X Y Z FACE, use, frame, quit");
            }
        }
        client.stop();
    }

    /**
     * run has no counterpart in the game; an unknown command or bad argument throws, and main
     * answers that with the command list.
     */
    public static void run(Minecraft client, String line) {
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "block" -> client.level.setBlock(pos(a), BLOCKS.get(a[4]).defaultBlockState());
            case "hold" -> client.player.mainHand = new ItemStack(
                    a[1].equals("stick") ? new Item() : new BlockItem(BLOCKS.get(a[1])), Integer.parseInt(a[2]));
            case "creative" -> client.player.infiniteMaterials = a[1].equals("on");
            case "key" -> {
                client.pressKey(Character.toUpperCase(a[1].charAt(0)));
                client.tick();
            }
            case "click" -> ((Button) widget(client, w -> w instanceof Button
                    && w.getMessage().getString().startsWith(line.split("\\s+", 2)[1]))).onPress();
            case "slide" -> ((AbstractSliderButton) widget(client, w -> w instanceof AbstractSliderButton))
                    .setValue(Double.parseDouble(a[1]));
            case "esc" -> client.gui.screen().keyPressed(org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE);
            case "look" -> {
                // Aims at the middle of the face, looking into it.
                Direction face = Direction.valueOf(a[4].toUpperCase());
                Vec3 normal = new Vec3(face.getStepX(), face.getStepY(), face.getStepZ());
                BlockPos pos = pos(a);
                client.hitResult = new BlockHitResult(normal.add(1, 1, 1).scale(0.5).add(pos.getX(), pos.getY(), pos.getZ()),
                        face, pos, false);
                client.player.lookAngle = normal.scale(-1);
            }
            case "use" -> client.gameMode.useItemOn(client.player, InteractionHand.MAIN_HAND, (BlockHitResult) client.hitResult);
            case "frame" -> client.renderFrame();
            default -> throw new IllegalArgumentException(line);
        }
    }

    private static AbstractWidget widget(Minecraft client, java.util.function.Predicate<AbstractWidget> test) {
        return client.gui.screen().children().stream().filter(test).findFirst().orElseThrow();
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }
}
