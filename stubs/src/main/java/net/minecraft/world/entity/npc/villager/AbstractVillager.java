// Stand-in for Minecraft; as it is, the wandering trader.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.item.trading.MerchantOffers;

public class AbstractVillager extends net.minecraft.world.entity.Entity {
    protected MerchantOffers offers;

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    /**
     * Gives no offers, unlike Minecraft's traders.
     */
    protected void updateTrades() {}
}
