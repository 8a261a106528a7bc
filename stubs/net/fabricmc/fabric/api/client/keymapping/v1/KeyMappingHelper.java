// Fabric API stand-in, see README.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // Unlike Fabric, which rejects a mapping registered twice, this stub adds any mapping to
        // the current client's list.
        Minecraft.getInstance().keyMappings.add(mapping);
        return mapping;
    }
}
