/*
 * Client entry point that registers the reset key binding and its merchant-screen listener, then
 * logs.
 */
package fr.evvazo.villagerreset;

import fr.evvazo.villagerreset.keybind.ResetKeybind;

import net.fabricmc.api.ClientModInitializer;

public class VillagerResetModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		ResetKeybind.register();
		VillagerResetMod.LOGGER.info("[VillagerReset] Client initialise.");
	}
}
