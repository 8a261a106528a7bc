// Minecraft stand-in, see README.
package net.minecraft.network.chat;

public record Component(String text, boolean translatable) {
    // Filled by the loader from each mod's lang file.
    public static final java.util.Map<String, String> LANG = new java.util.HashMap<>();
    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }
    public String getString() { return translatable ? LANG.getOrDefault(text, text) : text; }
}
