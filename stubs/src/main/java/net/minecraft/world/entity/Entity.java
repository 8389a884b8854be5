// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;

public class Entity {
    public UUID uuid = UUID.randomUUID();
    public ServerLevel level;

    public UUID getUUID() { return uuid; }
    public ServerLevel level() { return level; }
    /**
     * The position is fixed at 0.5, 64, 0.5.
     */
    public double getX() { return 0.5; }
    public double getY() { return 64; }
    public double getZ() { return 0.5; }
}
