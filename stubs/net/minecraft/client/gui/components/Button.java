// Minecraft stand-in, see README.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Builder b) {
        super(b.x, b.y, b.width, b.height, b.message);
        onPress = b.onPress;
    }

    /**
     * Width and height start at 0 here, while the game's builder defaults to 150 by 20.
     */
    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0, 0, 0); }
    public void onPress() { onPress.onPress(this); }
    public interface OnPress { void onPress(Button button); }

    public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
        public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y, width, height); }
        public Button build() { return new Button(this); }
    }
}
