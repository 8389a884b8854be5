// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record LongArgumentType(long minimum) {
    public static LongArgumentType longArg(long minimum) { return new LongArgumentType(minimum); }
    public static long getLong(com.mojang.brigadier.context.CommandContext<?> context, String name) { return (Long) context.arguments().get(name); }

    public long parse(String word) {
        // A non-numeric word throws NumberFormatException here, where Brigadier raises a syntax
        // error instead.
        long value = Long.parseLong(word);
        if (value < minimum) throw new CommandSyntaxException("Long must not be less than " + minimum + ", found " + value);
        return value;
    }
}
