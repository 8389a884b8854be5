// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.codec.StreamCodec;

public class PayloadTypeRegistry {
    public final java.util.Map<Object, StreamCodec> codecs = new java.util.HashMap<>();
    private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();

    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND_PLAY; }

    /**
     * Re-registering overwrites; Fabric throws instead.
     */
    public void register(Object type, StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ?> codec) { codecs.put(type, codec); }
}
