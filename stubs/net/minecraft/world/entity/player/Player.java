// Minecraft stand-in, see README.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player {
    public ItemStack mainHand = new ItemStack(new Item(), 0);
    public boolean infiniteMaterials;
    public Vec3 lookAngle = new Vec3(0, -1, 0);

    public ItemStack getItemInHand(InteractionHand hand) {
        // The off hand always yields a new empty stack here.
        return hand == InteractionHand.MAIN_HAND ? mainHand : new ItemStack(new Item(), 0);
    }

    public boolean hasInfiniteMaterials() { return infiniteMaterials; }
    public Vec3 getLookAngle() { return lookAngle; }
}
