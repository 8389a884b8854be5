// Stand-in for Minecraft.
package net.minecraft.world.item.trading;

public class MerchantOffer {
    private final String cost;
    private int uses;

    /**
     * Cost is plain text here, not items.
     */
    public MerchantOffer(String cost) { this.cost = cost; }
    public int getUses() { return uses; }
    public void increaseUses() { uses++; }
    public String toString() { return cost + " -> 1 emerald, uses " + uses; }
}
