/*
 * Shows a centred settings panel whose widgets edit the shared WandConfig instance directly: a
 * range slider plus toggle and cycle buttons, each of which relabels itself after changing its
 * field. Rows are stacked downward from a start height that keeps the panel near the vertical
 * centre, and the title is drawn from that same height. The placement logic reads the same object,
 * so changes apply at once. They are written to disk when the screen closes through the Close
 * button or Escape.
 */
package com.ixlalio.clientbuilderswand.gui;

import com.ixlalio.clientbuilderswand.config.WandConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class BuildersWandScreen extends Screen {
    private static final Component TITLE = Component.translatable("builders_wand.menu");
    /**
     * Captured once at construction. Edits therefore go to whichever instance WandConfig.get()
     * returned when the screen opened.
     */
    private final WandConfig config;

    public BuildersWandScreen() {
        super(TITLE);
        this.config = WandConfig.get();
    }

    @Override
    protected void init() {
        super.init();
        final int columnWidth = 310;
        final int buttonHeight = 20;
        final int padding = 5;
        // 145 is the panel's total height: six rows of 20 plus five gaps of 5. The floor of 30
        // leaves room for the title drawn 25 pixels above the first row.
        final int startY = Math.max(30, (this.height - 145) / 2);
        // The 310 width fits two 150-wide buttons with a 10-pixel gap, which is why the right-hand
        // buttons sit at startX + 160.
        final int startX = this.width / 2 - columnWidth / 2;

        int currentY = startY;

        // 1. Reichweite
        this.addRenderableWidget(new AbstractSliderButton(
                startX, currentY, columnWidth, buttonHeight,
                Component.literal("Place Range: " + config.placeRange), config.placeRange / 9.0) {
            @Override
            protected void updateMessage() {
                // The slider position maps back to whole blocks by truncation, so 0.55 × 9 = 4.95
                // shows 4. Only the full right end reaches 9.
                this.setMessage(Component.literal("Place Range: " + (int) (this.value * 9)));
            }
            @Override
            protected void applyValue() {
                // Writes into the config while dragging, so the change is live before the screen
                // is closed.
                config.placeRange = (int) (this.value * 9);
            }
        });

        currentY += buttonHeight + padding;

        // 2. Modus (Line / Plane) + Richtung
        Button buildModeBtn = Button.builder(Component.literal(config.buildMode ? "Line" : "Plane"), btn -> {
            config.buildMode = !config.buildMode;
            btn.setMessage(Component.literal(config.buildMode ? "Line" : "Plane"));
        }).bounds(startX, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(buildModeBtn);

        Button lineDirectionBtn = Button.builder(Component
                .literal("Direction: " + formatLineDirection(config.getLineDirection())), btn -> {
            // Cycles Horizontal, then Vertical, then Diagonal, then back to Horizontal.
            config.cycleLineDirection();
            btn.setMessage(Component.literal("Direction: " + formatLineDirection(config.getLineDirection())));
        }).bounds(startX + 160, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(lineDirectionBtn);

        currentY += buttonHeight + padding;

        Button rotateLineBtn = Button.builder(Component.literal("Rotation: " + config.getLineRotation() + "°"), btn -> {
            // Steps through 0°, 90°, 180° and 270°, then wraps to 0°.
            config.cycleLineRotation();
            btn.setMessage(Component.literal("Rotation: " + config.getLineRotation() + "°"));
        }).bounds(startX, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(rotateLineBtn);

        // 3. Fuzzy
        Button fuzzyBtn = Button.builder(Component.literal("Fuzzy: " + (config.fuzzy ? "ON" : "OFF")), btn -> {
            config.fuzzy = !config.fuzzy;
            btn.setMessage(Component.literal("Fuzzy: " + (config.fuzzy ? "ON" : "OFF")));
        }).bounds(startX + 160, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(fuzzyBtn);

        currentY += buttonHeight + padding;

        // 4. Fluids / Plants Toggles
        Button fluidsBtn = Button.builder(Component.literal("Replace Fluids: " + (config.replaceFluids ? "ON" : "OFF")), btn -> {
            config.replaceFluids = !config.replaceFluids;
            btn.setMessage(Component.literal("Replace Fluids: " + (config.replaceFluids ? "ON" : "OFF")));
        }).bounds(startX, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(fluidsBtn);

        Button plantsBtn = Button.builder(Component.literal("Replace Plants: " + (config.replacePlants ? "ON" : "OFF")), btn -> {
            config.replacePlants = !config.replacePlants;
            btn.setMessage(Component.literal("Replace Plants: " + (config.replacePlants ? "ON" : "OFF")));
        }).bounds(startX + 160, currentY, 150, buttonHeight).build();
        this.addRenderableWidget(plantsBtn);

        currentY += buttonHeight + padding;

        // 5. Place in Air
        Button airBtn = Button.builder(Component.literal("Place in Air: " + (config.placeInAir ? "ON" : "OFF")), btn -> {
            config.placeInAir = !config.placeInAir;
            btn.setMessage(Component.literal("Place in Air: " + (config.placeInAir ? "ON" : "OFF")));
        }).bounds(startX, currentY, columnWidth, buttonHeight).build();
        this.addRenderableWidget(airBtn);

        currentY += buttonHeight + padding;

        // Speichern und Schließen
        this.addRenderableWidget(Button.builder(Component.literal("Close"), btn -> {
            // Saves, then closes through onClose, which saves again and leaves the screen.
            WandConfig.save();
            this.onClose();
        }).bounds(startX, currentY, columnWidth, buttonHeight).build());
    }

    private String formatLineDirection(WandConfig.LineDirection direction) {
        return switch (direction) {
            case HORIZONTAL -> "Horizontal";
            case VERTICAL -> "Vertical";
            case DIAGONAL -> "Diagonal";
        };
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Dims the world behind the panel with black at about half opacity. It is drawn before
        // super so the widgets appear on top.
        graphics.fill(0, 0, this.width, this.height, 0x88000000);

        // Recomputes the same start height as init() so the title stays 25 pixels above the first
        // row at any window size.
        int startY = Math.max(30, (this.height - 145) / 2);
        graphics.centeredText(this.font, TITLE, this.width / 2, startY - 25, 0xFFFFFFFF);

        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        // Escape and the Close button both end up here, so every way out of the screen persists
        // the current settings.
        WandConfig.save();
        super.onClose();
    }
}
