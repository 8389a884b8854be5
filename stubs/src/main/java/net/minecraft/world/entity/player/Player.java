// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.Entity {
    /**
     * Null until assigned, unlike Minecraft, which starts it as the inventory menu.
     */
    public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
}
