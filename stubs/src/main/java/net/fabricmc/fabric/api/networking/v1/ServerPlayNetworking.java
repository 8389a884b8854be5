// Stand-in for Fabric API; the context is the connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ServerPlayNetworking {
    public static final java.util.Map<Object, PlayPayloadHandler> RECEIVERS = new java.util.HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Re-registering replaces the handler, where Fabric refuses and returns false.
        RECEIVERS.put(type, handler);
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, net.minecraft.client.multiplayer.ClientPacketListener context);
    }
}
