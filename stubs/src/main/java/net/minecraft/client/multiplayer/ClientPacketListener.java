// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

public record ClientPacketListener(net.minecraft.server.MinecraftServer server, net.minecraft.server.level.ServerPlayer player) {}
