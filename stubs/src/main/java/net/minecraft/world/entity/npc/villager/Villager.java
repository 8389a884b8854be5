// Stand-in for Minecraft.
package net.minecraft.world.entity.npc.villager;

public class Villager extends AbstractVillager {
    private final VillagerData data;
    public int xp;

    public Villager(VillagerProfession profession, int xp) {
        this.data = new VillagerData(profession, 1);
        this.xp = xp;
    }

    public VillagerData getVillagerData() { return data; }
    public int getVillagerXp() { return xp; }
    public boolean showProgressBar() { return true; }
    public boolean canRestock() { return true; }

    /**
     * Adds two random offers drawn from the profession's items, or none for NONE and NITWIT,
     * instead of using the game's trade tables.
     */
    protected void updateTrades() {
        String[] items = data.profession().items;
        for (int i = 0; i < 2 && items.length > 0; i++) {
            offers.add(new net.minecraft.world.item.trading.MerchantOffer((int) (10 + Math.random() * 20) + " " + items[(int) (Math.random() * items.length)]));
        }
    }
}
