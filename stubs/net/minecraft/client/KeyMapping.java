// Minecraft stand-in, see README.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private int clicks;

    /**
     * This stub ignores the category, which Minecraft keeps.
     */
    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }

    // Counts a click when the pressed key is the bound one.
    public void click(int pressed) { if (pressed == key) clicks++; }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(net.minecraft.resources.Identifier id) {
        public static Category register(net.minecraft.resources.Identifier id) { return new Category(id); }
    }
}
