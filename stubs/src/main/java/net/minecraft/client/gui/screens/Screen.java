// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents.AfterKeyPress;
import net.minecraft.client.gui.components.Button;

public abstract class Screen {
    public final List<Button> renderables = new ArrayList<>();
    public final net.fabricmc.fabric.api.event.Event<AfterKeyPress> afterKeyPress = new net.fabricmc.fabric.api.event.Event<>();
    /**
     * The size is fixed here, where the game sets it from the window.
     */
    protected int width = 427, height = 240;

    public void init() {}

    protected void addRenderableWidget(Button widget) { renderables.add(widget); }
}
