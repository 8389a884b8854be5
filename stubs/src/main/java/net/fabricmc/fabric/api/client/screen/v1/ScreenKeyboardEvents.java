// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.screen.v1;

import net.minecraft.client.gui.screens.Screen;

public class ScreenKeyboardEvents {
    public static net.fabricmc.fabric.api.event.Event<AfterKeyPress> afterKeyPress(Screen screen) { return screen.afterKeyPress; }

    public interface AfterKeyPress { void afterKeyPress(Screen screen, net.minecraft.client.input.KeyEvent event); }
}
