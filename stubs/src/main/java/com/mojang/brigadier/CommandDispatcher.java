// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        ArgumentBuilder<S> node = root;
        var arguments = new java.util.HashMap<String, Object>();
        for (String word : input.split(" +")) {
            // The first permitted argument or same-named literal wins; Brigadier instead tries
            // every candidate branch.
            node = node.children.stream().filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> unknown);
            if (node.type != null) arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null) throw unknown;
        return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
