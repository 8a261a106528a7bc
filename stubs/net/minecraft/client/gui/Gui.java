// Minecraft stand-in, see README.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() { return screen; }

    // Lays the new screen out at the window's scaled size.
    public void setScreen(Screen screen) {
        this.screen = screen;
        // A fixed size here; the game uses the window's scaled size.
        if (screen != null) screen.init(427, 240);
    }
}
