// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.npc.villager.AbstractVillager;

public class MerchantMenu extends AbstractContainerMenu {
    private final AbstractVillager trader;
    /**
     * Offers are kept here, apart from the trader, unlike Minecraft.
     */
    public net.minecraft.world.item.trading.MerchantOffers offers = new net.minecraft.world.item.trading.MerchantOffers();

    public MerchantMenu(int containerId, AbstractVillager trader) {
        super(containerId);
        this.trader = trader;
    }
}
