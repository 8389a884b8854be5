/*
 * Registers an operator-only /villagerreset cooldown command. With no argument it reports the
 * current cooldown. With a non-negative long ms it first passes that value to
 * ResetTradesPacket.setCooldown. Both forms end in reply, which reads the cooldown back after any
 * change, so the reply shows the value just set.
 */
package fr.evvazo.villagerreset.command;

import com.mojang.brigadier.arguments.LongArgumentType;

import fr.evvazo.villagerreset.VillagerResetMod;
import fr.evvazo.villagerreset.network.ResetTradesPacket;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** {@code /villagerreset cooldown [ms]}: shows or sets the reset cooldown, for operators. */
public class VillagerResetCommand {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                Commands.literal("villagerreset")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("cooldown")
                                .executes(context -> reply(context.getSource(), "Cooldown: "))
                                .then(Commands.argument("ms", LongArgumentType.longArg(0)).executes(context -> {
                                    // longArg(0) has already rejected negative values before this
                                    // line runs.
                                    ResetTradesPacket.setCooldown(LongArgumentType.getLong(context, "ms"));
                                    return reply(context.getSource(), "Cooldown set to ");
                                })))));

        VillagerResetMod.LOGGER.info("[VillagerReset] Commande enregistree.");
    }

    private static int reply(CommandSourceStack source, String text) {
        // Returning 1 marks the command as having succeeded once.
        source.sendSuccess(() -> Component.literal("[VillagerReset] " + text + ResetTradesPacket.getCooldownMs() + " ms."), false);
        return 1;
    }
}
