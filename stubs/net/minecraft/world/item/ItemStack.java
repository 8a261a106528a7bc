// Minecraft stand-in, see README.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
    public Item getItem() { return item; }
    public int getCount() { return count; }
}
