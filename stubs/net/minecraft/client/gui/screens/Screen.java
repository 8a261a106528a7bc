// Minecraft stand-in, see README.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Font font = Minecraft.getInstance().font;
    public int width;
    public int height;

    /**
     * The title is dropped, whereas the game keeps it for getTitle and narration.
     */
    protected Screen(Component title) {
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() { return widgets; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.extractRenderState(graphics));
    }

    /**
     * Only escape is handled; the game also moves focus with Tab and the arrow keys.
     */
    public boolean keyPressed(int key) {
        boolean closes = key == org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE && shouldCloseOnEsc();
        if (closes) onClose();
        return closes;
    }

    public boolean shouldCloseOnEsc() { return true; }
    public void onClose() { Minecraft.getInstance().gui.setScreen(null); }
}
