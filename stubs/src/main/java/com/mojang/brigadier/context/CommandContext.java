// Stand-in for Brigadier.
package com.mojang.brigadier.context;

/**
 * Arguments are a raw map here, unlike Brigadier's typed getArgument.
 */
public record CommandContext<S>(S source, java.util.Map<String, Object> arguments) {
    public S getSource() { return source; }
}
