// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, null); }

    public static ArgumentBuilder<CommandSourceStack> argument(String name, com.mojang.brigadier.arguments.LongArgumentType type) {
        return new ArgumentBuilder<>(name, type);
    }
}
