// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

public class MerchantScreen extends AbstractContainerScreen<net.minecraft.world.inventory.MerchantMenu> {
    public MerchantScreen(net.minecraft.world.inventory.MerchantMenu menu) {
        super(menu, null, null);
        imageWidth = 276;
    }

    /**
     * Adds no trade-offer buttons, unlike the game.
     */
    public void init() { super.init(); }
}
