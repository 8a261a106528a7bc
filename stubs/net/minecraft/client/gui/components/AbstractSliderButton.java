// Minecraft stand-in, see README.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    // Where a drag of the handle ends, 0..1.
    public void setValue(double value) {
        // Unlike the game, applyValue runs even when clamping leaves the value unchanged.
        this.value = Math.max(0, Math.min(1, value));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();
    protected abstract void applyValue();
}
