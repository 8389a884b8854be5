// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public record KeyMapping(String name, int key, Category category) {
    public boolean matches(net.minecraft.client.input.KeyEvent event) { return event.key() == key; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
