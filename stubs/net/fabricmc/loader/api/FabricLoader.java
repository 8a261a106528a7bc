// Fabric Loader stand-in, see README.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.network.chat.Component;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public static FabricLoader getInstance() { return INSTANCE; }

    // config/ under the working directory; tests point it elsewhere with -Dfabric.configDir.
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("fabric.configDir", "config"));
        dir.toFile().mkdirs();
        return dir;
    }

    // For each fabric.mod.json: loads the mod's lang file, then creates and runs its client entrypoints.
    public void invokeClientEntrypoints() {
        ClassLoader loader = getClass().getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                JsonObject mod = read(url).getAsJsonObject();
                URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang != null) {
                    read(lang).getAsJsonObject().entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
                }
                // Only plain class-name strings work here; the real loader also accepts object
                // entries with an adapter and Class::member references, and skips mods whose
                // environment excludes the client.
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load mods", e);
        }
    }

    private static JsonElement read(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader);
        }
    }
}
