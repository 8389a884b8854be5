/*
 * Common entry point that registers the reset-trades network payload and its server-side receiver,
 * then the reset command, and logs that setup finished.
 */
package fr.evvazo.villagerreset;

import fr.evvazo.villagerreset.command.VillagerResetCommand;
import fr.evvazo.villagerreset.network.ResetTradesPacket;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillagerResetMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("VillagerReset");

	@Override
	public void onInitialize() {
		ResetTradesPacket.register();
		VillagerResetCommand.register();
		LOGGER.info("[VillagerReset] Mod initialise.");
	}
}
