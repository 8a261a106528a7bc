/*
 * Holds the wand settings as one shared, mutable instance that is serialised to and from a
 * pretty-printed JSON file in the loader's config directory. load() swaps in the instance read
 * from disk and clamps its values, or writes the defaults when the file is absent. save() writes
 * the current instance back. Code reads the settings through get(), so any object that cached an
 * earlier instance keeps that instance after a later load().
 */
package com.ixlalio.clientbuilderswand.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.ixlalio.clientbuilderswand.ClientBuildersWand;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class WandConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("clientbuilderswand.json");
    
    /**
     * Number of blocks out from the centre in each direction, kept in 0..9 by load and by the
     * screen slider. A value of 0 turns off extra placement entirely.
     */
    public int placeRange = 5;
    public boolean buildMode = false; // false = plane, true = line
    public boolean fuzzy = false;
    public boolean replaceFluids = true;
    public boolean replacePlants = true;
    public boolean placeInAir = false;
    public enum LineDirection {
        HORIZONTAL,
        VERTICAL,
        DIAGONAL
    }

    public LineDirection lineDirection = LineDirection.HORIZONTAL;
    /**
     * Rotation in degrees around the clicked face. It is kept to 0, 90, 180 or 270 by load, by the
     * getter and by cycling.
     */
    public int lineRotation = 0;

    private static WandConfig INSTANCE = new WandConfig();

    public static WandConfig get() {
        return INSTANCE;
    }

    public static void load() {
        // When the file is missing, the defaults are written out and the fresh default instance
        // stays in use.
        if (!CONFIG_FILE.toFile().exists()) {
            save();
            return;
        }
        try (Reader reader = new FileReader(CONFIG_FILE.toFile())) {
            INSTANCE = GSON.fromJson(reader, WandConfig.class);
            // Gson yields null for an empty file, and leaves the enum null when the stored name is
            // missing or unknown, so both cases fall back to defaults here.
            if (INSTANCE == null) INSTANCE = new WandConfig();
            if (INSTANCE.lineDirection == null) INSTANCE.lineDirection = LineDirection.HORIZONTAL;
            INSTANCE.lineRotation = normalizeRotation(INSTANCE.lineRotation);
            // Clamps the range into 0..9, so a stored 12 becomes 9 and a stored -3 becomes 0.
            INSTANCE.placeRange = Math.max(0, Math.min(9, INSTANCE.placeRange));
        } catch (IOException | JsonParseException e) {
            ClientBuildersWand.LOGGER.error("Failed to load config, using defaults", e);
            INSTANCE = new WandConfig();
        }
    }

    public static void save() {
        try (Writer writer = new FileWriter(CONFIG_FILE.toFile())) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            ClientBuildersWand.LOGGER.error("Failed to save config", e);
        }
    }

    public int getPlaceRange() { return placeRange; }
    public boolean isLineMode() { return buildMode; }
    public boolean isFuzzy() { return fuzzy; }
    public boolean isReplaceFluids() { return replaceFluids; }
    public boolean isReplacePlants() { return replacePlants; }
    public boolean isPlaceInAir() { return placeInAir; }
    public LineDirection getLineDirection() { return lineDirection; }
    public int getLineRotation() { return normalizeRotation(lineRotation); }

    public void cycleLineDirection() {
        lineDirection = switch (lineDirection) {
            case HORIZONTAL -> LineDirection.VERTICAL;
            case VERTICAL -> LineDirection.DIAGONAL;
            case DIAGONAL -> LineDirection.HORIZONTAL;
        };
    }

    public void cycleLineRotation() {
        // Advances the rotation a quarter turn and wraps 270 + 90 = 360 back to 0.
        lineRotation = normalizeRotation(lineRotation + 90);
    }

    /**
     * Wraps any angle into 0..359 and then rounds down to a multiple of 90. For example, -90 gives
     * -90 % 360 = -90, then 270; 135 gives 90; 450 gives 90.
     */
    private static int normalizeRotation(int rotation) {
        int normalized = rotation % 360;
        if (normalized < 0) {
            normalized += 360;
        }

        return (normalized / 90) * 90;
    }
}
