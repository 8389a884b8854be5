// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public boolean visible = true, active = true;
    public int x, y;
    public final Component message;
    public final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /** The button is its own builder here. */
    public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }

    /**
     * Width and height are dropped, and only the position is kept.
     */
    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button build() { return this; }

    public interface OnPress { void onPress(Button button); }
}
