// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String VILLAGER_YES = "entity.villager.yes";
}
