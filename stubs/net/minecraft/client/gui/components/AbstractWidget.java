// Minecraft stand-in, see README.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int centerX, centerY;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        // Keeps only the text centre and no bounds, so no mouse click can reach the widget.
        centerX = x + width / 2;
        centerY = y + (height - 8) / 2;
        this.message = message;
    }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    public void extractRenderState(GuiGraphicsExtractor graphics) {
        graphics.centeredText(Minecraft.getInstance().font, message, centerX, centerY, 0xFFFFFFFF);
    }
}
