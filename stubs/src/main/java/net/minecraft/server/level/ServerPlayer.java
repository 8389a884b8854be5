// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.MerchantMenu;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final int permissionLevel;

    public ServerPlayer(int permissionLevel) { this.permissionLevel = permissionLevel; }

    public void sendSystemMessage(net.minecraft.network.chat.Component message) { System.out.println("chat: " + message.getString()); }

    public void sendMerchantOffers(int containerId, net.minecraft.world.item.trading.MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        Minecraft.getInstance().execute(() -> {
            // Only the offers reach the client menu, and the level, xp and both flags are dropped.
            if (Minecraft.getInstance().player.containerMenu instanceof MerchantMenu menu && menu.containerId == containerId) menu.offers = offers;
        });
    }
}
