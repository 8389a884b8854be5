// Stand-in for Brigadier; a builder is a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.LongArgumentType;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    public final String name;
    /**
     * Only long arguments can be held here, while Brigadier accepts any argument type.
     */
    public final LongArgumentType type;
    public final java.util.List<ArgumentBuilder<S>> children = new java.util.ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    public ArgumentBuilder(String name, LongArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
