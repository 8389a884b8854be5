// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        var codec = PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type());
        var buf = new net.minecraft.network.RegistryFriendlyByteBuf();
        codec.encoder().accept(buf, payload);
        // Hands the payload straight to the server receiver instead of sending it over the
        // network.
        ServerPlayNetworking.RECEIVERS.get(payload.type())
                .receive((CustomPacketPayload) codec.decoder().apply(buf), net.minecraft.client.Minecraft.getInstance().getConnection());
    }
}
