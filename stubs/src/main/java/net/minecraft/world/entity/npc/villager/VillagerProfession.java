// Stand-in for Minecraft.
package net.minecraft.world.entity.npc.villager;

public enum VillagerProfession {
    NONE, NITWIT, FARMER("wheat", "potato", "carrot", "pumpkin"), LIBRARIAN("paper", "book", "ink_sac");

    final String[] items;

    VillagerProfession(String... items) { this.items = items; }
    public boolean is(VillagerProfession profession) { return this == profession; }
}
