package fr.evvazo.villagerreset.mixin;

import fr.evvazo.villagerreset.network.ResetTradesPacket;

import java.lang.reflect.Field;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin sur l'ecran du commercant (villageois) cote client.
 *
 * Ajoute un bouton "Reset trades" sous le panneau des echanges.
 * En solo, le bouton n'est visible que si le villageois a un metier, n'a aucune
 * experience et qu'aucun de ses echanges n'a ete utilise (getUses() > 0).
 * En multijoueur, le bouton est toujours visible et le serveur decide.
 */
@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin extends AbstractContainerScreen<MerchantMenu> {

    private Button villagerResetButton;

    public MerchantScreenMixin(MerchantMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    /**
     * Runs after the screen's own init, so leftPos, topPos and the image size are already set.
     * With leftPos 100 and imageWidth 276, buttonX is 100 + 138 - 50 = 188, which centres the
     * 100-wide button.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        int buttonX = this.leftPos + this.imageWidth / 2 - 50;
        // On place le bouton centre, sous le panneau.
        int buttonY = this.topPos + this.imageHeight + 4;

        this.villagerResetButton = Button.builder(
                Component.literal("Reset trades"),
                button -> sendResetPacket()
        ).bounds(buttonX, buttonY, 100, 20).build();

        // The button starts hidden and is shown only once the check below decides, so it never
        // appears for a villager that cannot be reset.
        this.villagerResetButton.visible = false;
        this.addRenderableWidget(this.villagerResetButton);

        // On doit verifier cote serveur si le reset est autorise (xp=0 + aucun échange utilisé)
        checkAndUpdateButton();
    }

    private void checkAndUpdateButton() {
        Minecraft mc = Minecraft.getInstance();
        
        // With no integrated server the world is remote, and the client cannot read the villager's
        // state.
        if (mc.getSingleplayerServer() == null) {
            // En multi, on ne peut pas verifier — on affiche le bouton, le serveur decidera
            villagerResetButton.visible = true;
            villagerResetButton.active = true;
            return;
        }
        
        // En solo, on peut acceder directement au serveur local
        // On capture l'id du menu courant pour eviter de verifier un mauvais ecran
        int containerId = this.menu.containerId;
        
        // The check reads entity state, so it runs on the server thread. The result is then handed
        // back to the client thread, which owns the widget.
        mc.getSingleplayerServer().execute(() -> {
            boolean canReset = checkCanResetServerSide(containerId);
            mc.execute(() -> {
                // Skips the update while the button field is still null.
                if (villagerResetButton != null) {
                    villagerResetButton.visible = canReset;
                    villagerResetButton.active = canReset;
                }
            });
        });
    }
    
    /**
     * Verifie cote serveur si ce villageois peut etre reset.
     * Utilise pour le mode solo uniquement.
     */
    private boolean checkCanResetServerSide(int containerId) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getSingleplayerServer() == null) return true;
        
        for (ServerLevel serverLevel : mc.getSingleplayerServer().getAllLevels()) {
            for (ServerPlayer serverPlayer : serverLevel.players()) {
                if (serverPlayer.containerMenu instanceof MerchantMenu serverMenu
                        && serverMenu.containerId == containerId
                        && serverPlayer.getUUID().equals(mc.player.getUUID())) {
                    try {
                        // The trader field of MerchantMenu is not reached through a getter here,
                        // so it is read by reflection.
                        Field traderField = MerchantMenu.class.getDeclaredField("trader");
                        traderField.setAccessible(true);
                        Object trader = traderField.get(serverMenu);
                        if (trader instanceof Villager villager) {
                            if (villager.getVillagerData().profession().is(VillagerProfession.NONE) ||
                                villager.getVillagerData().profession().is(VillagerProfession.NITWIT)) {
                                return false;
                            }
                            if (villager.getVillagerXp() > 0) return false;
                            for (var offer : villager.getOffers()) {
                                if (offer.getUses() > 0) return false;
                            }
                            return true;
                        }
                        return false;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sends the request, then in singleplayer queues a fresh check so the button reflects the
     * villager's state after the request.
     */
    private void sendResetPacket() {
        ClientPlayNetworking.send(new ResetTradesPacket(this.menu.containerId));
        
        // Apres envoi, on re-verifie pour desactiver le bouton si le reset a fonctionne
        Minecraft mc = Minecraft.getInstance();
        if (mc.getSingleplayerServer() != null) {
            int containerId = this.menu.containerId;
            mc.getSingleplayerServer().execute(() -> {
                boolean canStillReset = checkCanResetServerSide(containerId);
                mc.execute(() -> {
                    if (villagerResetButton != null) {
                        villagerResetButton.visible = canStillReset;
                        villagerResetButton.active = canStillReset;
                    }
                });
            });
        }
    }
}
