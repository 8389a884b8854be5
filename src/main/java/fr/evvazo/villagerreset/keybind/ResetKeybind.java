/*
 * Registers a rebindable reset key, defaulting to R, in its own key category, and turns presses of
 * it on a merchant screen into a reset request to the server. The key is created once in
 * register(). Each time a screen finishes initialising, a merchant screen gets its own key-press
 * listener. That listener sends a ResetTradesPacket carrying the id of the player's open
 * container, which the server compares with its own open menu.
 */
package fr.evvazo.villagerreset.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import fr.evvazo.villagerreset.VillagerResetMod;
import fr.evvazo.villagerreset.network.ResetTradesPacket;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.MerchantMenu;

public class ResetKeybind {

    public static KeyMapping keyReset;

    public static void register() {
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath("villagerreset", "villager_reset")
        );

        keyReset = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.villagerreset.reset",
                InputConstants.KEY_R,
                category
        ));

        // AFTER_INIT fires for every screen, so the instanceof check limits the listener to
        // merchant screens.
        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            if (screen instanceof MerchantScreen) {
                // afterKeyPress is bound to this one screen instance, so the listener is attached
                // afresh to each merchant screen as it opens.
                ScreenKeyboardEvents.afterKeyPress(screen).register((s, event) -> {
                    if (keyReset.matches(event)) {
                        // Sends nothing while there is no player or no connection.
                        if (client.player != null && client.getConnection() != null) {
                            MerchantMenu menu = (MerchantMenu) client.player.containerMenu;
                            ClientPlayNetworking.send(new ResetTradesPacket(menu.containerId));
                            VillagerResetMod.LOGGER.info("[VillagerReset] Keybind declenche.");
                        }
                    }
                });
            }
        });

        VillagerResetMod.LOGGER.info("[VillagerReset] Keybind enregistre (defaut: R).");
    }
}
