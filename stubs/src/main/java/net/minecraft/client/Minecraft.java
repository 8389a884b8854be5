// Stand-in for Minecraft: the client, and the game console with a server.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.ArrayDeque;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.inventory.MerchantMenu;

public class Minecraft {
    private static final Minecraft client = new Minecraft();
    private static final MinecraftServer server = new MinecraftServer();
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static ServerPlayer serverPlayer;
    private static AbstractVillager merchant;
    private static int lastContainerId;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final net.minecraft.world.entity.player.Player player = new net.minecraft.world.entity.player.Player();
    public net.minecraft.client.gui.screens.Screen screen;
    private MinecraftServer singleplayerServer;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return client; }
    public void execute(Runnable task) { tasks.add(task); }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public ClientPacketListener getConnection() { return connection; }

    public static void main(String[] args) throws IOException {
        // En multijoueur, le joueur est distant et non operateur.
        boolean multiplayer = args.length > 0 && args[0].equals("multiplayer");
        serverPlayer = new ServerPlayer(multiplayer ? 0 : 4);
        serverPlayer.uuid = client.player.uuid;
        server.level.players().add(serverPlayer);
        client.singleplayerServer = multiplayer ? null : server;
        client.connection = new ClientPacketListener(server, serverPlayer);
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                act(line.trim());
                // All queued server tasks run before each client task, on this one thread, whereas
                // the game runs server and client on separate threads.
                for (Runnable task; (task = server.tasks.isEmpty() ? client.tasks.poll() : server.tasks.poll()) != null; ) task.run();
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            if (client.screen != null) {
                var offers = ((MerchantMenu) client.player.containerMenu).offers;
                offers.forEach(offer -> System.out.println("  offer " + offers.indexOf(offer) + ": " + offer));
                client.screen.renderables.forEach(button -> System.out.println("  button " + button.message.getString() + " at " + button.x
                        + "," + button.y + (button.visible ? " visible" : " hidden") + (button.active ? " active" : " inactive")));
            }
        }
    }

    private static void act(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            // Le serveur ouvre le menu du marchand, puis le client son ecran.
            case "trade" -> server.execute(() -> {
                merchant = words[1].equals("wandering_trader") ? new AbstractVillager()
                        : new Villager(VillagerProfession.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 0);
                merchant.level = server.level;
                int containerId = ++lastContainerId;
                serverPlayer.containerMenu = new MerchantMenu(containerId, merchant);
                client.execute(() -> {
                    client.player.containerMenu = new MerchantMenu(containerId, null);
                    client.screen = new MerchantScreen((MerchantMenu) client.player.containerMenu);
                    client.screen.init();
                    ScreenEvents.AFTER_INIT.forEach(listener -> listener.afterInit(client, client.screen, 427, 240));
                });
                // Level 1 and xp 0 are sent for every merchant, where the game sends the
                // villager's own level and xp.
                serverPlayer.sendMerchantOffers(containerId, merchant.getOffers(), 1, 0, true, true);
            });
            case "use" -> server.execute(() -> {
                merchant.getOffers().get(Integer.parseInt(words[1])).increaseUses();
                if (merchant instanceof Villager villager) villager.xp++;
            });
            case "click" -> client.screen.renderables.stream().filter(button -> button.visible && button.active)
                    .forEach(button -> button.onPress.onPress(button));
            // Keys go straight to afterKeyPress listeners, using the uppercased character as the
            // code: key r sends 82, which equals KEY_R.
            case "key" -> client.screen.afterKeyPress.forEach(listener ->
                    listener.afterKeyPress(client.screen, new KeyEvent(Character.toUpperCase(words[1].charAt(0)))));
            case "close" -> {
                client.screen = null;
                server.execute(() -> serverPlayer.containerMenu = null);
            }
            default -> server.execute(() -> dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(serverPlayer)));
        }
    }
}
