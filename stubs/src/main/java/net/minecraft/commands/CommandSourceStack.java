// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(net.minecraft.server.level.ServerPlayer player) {
    public boolean hasPermission(int level) { return player.permissionLevel >= level; }
    /**
     * Ignores broadcastToOps, so only the player is told.
     */
    public void sendSuccess(java.util.function.Supplier<Component> message, boolean broadcastToOps) { player.sendSystemMessage(message.get()); }
}
