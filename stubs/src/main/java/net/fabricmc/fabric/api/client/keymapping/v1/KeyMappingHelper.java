// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    /**
     * Returns the mapping without adding it to the game's key options, as Fabric does.
     */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) { return mapping; }
}
