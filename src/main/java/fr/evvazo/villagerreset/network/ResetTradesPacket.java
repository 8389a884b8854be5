/*
 * Defines the serverbound reset request, which carries only a container id, and the server logic
 * that re-rolls a villager's trades. The receiver registered by register() queues handleOnServer
 * on the server. That method accepts only a matching open merchant menu and enforces a per-player
 * cooldown. It requires a villager with a real profession, zero XP and no used offers. It then
 * clears the villager's offers through reflection, pushes the regenerated list to the client,
 * plays feedback effects and records the reset time.
 */
package fr.evvazo.villagerreset.network;

import fr.evvazo.villagerreset.VillagerResetMod;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.trading.MerchantOffer;

public record ResetTradesPacket(int containerId) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ResetTradesPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("villagerreset", "reset_trades"));

    /**
     * The container id travels as one 4-byte int, written and read in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ResetTradesPacket> CODEC =
            StreamCodec.of(
                    (buf, packet) -> buf.writeInt(packet.containerId),
                    buf -> new ResetTradesPacket(buf.readInt())
            );

    /**
     * Maps each player UUID to the time of their last successful reset, in epoch milliseconds.
     */
    private static final Map<UUID, Long> lastResetTime = new HashMap<>();
    /**
     * Shared by all players and changeable at runtime through setCooldown; a value of 0 or less
     * lets every request through.
     */
    private static long cooldownMs = 2000;

    public static void setCooldown(long ms) {
        cooldownMs = ms;
    }

    public static long getCooldownMs() {
        return cooldownMs;
    }

    @Override
    public CustomPacketPayload.Type<ResetTradesPacket> type() {
        return TYPE;
    }

    public static void register() {
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            int containerId = payload.containerId();

            // Only the player and container id are captured, and the real work is queued through
            // server().execute.
            context.server().execute(() -> handleOnServer(player, containerId));
        });

        VillagerResetMod.LOGGER.info("[VillagerReset] Paquet reseau enregistre.");
    }

    private static void handleOnServer(ServerPlayer player, int containerId) {
        // Drops stale requests without a message, for example when the screen was closed or
        // another container opened since the key was pressed.
        if (!(player.containerMenu instanceof MerchantMenu merchantMenu)) return;
        if (merchantMenu.containerId != containerId) return;

        UUID uuid = player.getUUID();
        long now = System.currentTimeMillis();
        long last = lastResetTime.getOrDefault(uuid, 0L);
        // Example with cooldownMs 2000: if last is 10000 and now is 11200, remaining is 800, so
        // the player is asked to wait "0.8s". A player with no entry gets last 0, so remaining is
        // hugely negative and the request passes.
        long remaining = cooldownMs - (now - last);
        if (remaining > 0) {
            player.sendSystemMessage(Component.literal(
                    "[VillagerReset] Please wait " + String.format("%.1f", remaining / 1000.0) + "s before resetting again."
            ));
            return;
        }

        try {
            // The trader is read by field name through reflection; any lookup or access failure
            // ends in the catch below.
            Field traderField = MerchantMenu.class.getDeclaredField("trader");
            traderField.setAccessible(true);
            Object trader = traderField.get(merchantMenu);

            if (!(trader instanceof Villager villager)) {
                player.sendSystemMessage(Component.literal("[VillagerReset] This is not a villager."));
                return;
            }

            // Unemployed and nitwit villagers are refused.
            if (villager.getVillagerData().profession().is(VillagerProfession.NONE) ||
                villager.getVillagerData().profession().is(VillagerProfession.NITWIT)) {
                player.sendSystemMessage(Component.literal("[VillagerReset] This villager has no profession."));
                return;
            }

            // Both villager XP and the use count of every offer must be zero, and either failure
            // sends the same refusal.
            if (villager.getVillagerXp() > 0) {
                player.sendSystemMessage(Component.literal(
                        "[VillagerReset] This villager has already traded. Reset is not allowed."
                ));
                return;
            }

            for (MerchantOffer offer : villager.getOffers()) {
                if (offer.getUses() > 0) {
                    player.sendSystemMessage(Component.literal(
                            "[VillagerReset] This villager has already traded. Reset is not allowed."
                    ));
                    return;
                }
            }

            // Vider les offres force leur regeneration au prochain getOffers()
            Field offersField = AbstractVillager.class.getDeclaredField("offers");
            offersField.setAccessible(true);
            // Nulling the field must happen before the getOffers() call below, which rebuilds the
            // list.
            offersField.set(villager, null);

            // The new offers are sent under the same container id, so the merchant screen that is
            // still open shows them directly.
            player.sendMerchantOffers(
                    containerId,
                    villager.getOffers(),
                    villager.getVillagerData().level(),
                    villager.getVillagerXp(),
                    villager.showProgressBar(),
                    villager.canRestock()
            );

            // Son et particules au centre du villageois pour tout le monde (self + others)
            ServerLevel serverLevel = (ServerLevel) villager.level();
            // Joue le son au centre du villageois pour les joueurs proches
            serverLevel.playSound(
                    null,
                    villager.getX(), villager.getY(), villager.getZ(),
                    SoundEvents.VILLAGER_YES,
                    SoundSource.NEUTRAL,
                    1.0F, 1.0F
            );
            // Particules au centre du villageois
            serverLevel.sendParticles(
                    ParticleTypes.HAPPY_VILLAGER,
                    villager.getX(), villager.getY() + 1.0D, villager.getZ(),
                    20,
                    0.5D, 0.5D, 0.5D,
                    0.1D
            );

            // The timestamp is stored only after a successful reset, so refused or failed requests
            // never start the cooldown.
            player.sendSystemMessage(Component.literal("[VillagerReset] Trades successfully reset!"));
            lastResetTime.put(uuid, now);

        } catch (Exception e) {
            // Reflection or other failures are only logged, and the player receives no message.
            VillagerResetMod.LOGGER.error("[VillagerReset] Erreur reset: ", e);
        }
    }
}
