// Stand-in for Minecraft.
package net.minecraft.world.entity.npc.villager;

public record VillagerData(VillagerProfession profession, int level) {}
