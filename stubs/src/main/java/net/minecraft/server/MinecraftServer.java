// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final ServerLevel level = new ServerLevel();

    public void execute(Runnable task) { tasks.add(task); }
    /**
     * A single level, where the game has several.
     */
    public List<ServerLevel> getAllLevels() { return List.of(level); }
}
