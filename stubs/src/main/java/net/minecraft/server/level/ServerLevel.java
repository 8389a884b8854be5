// Stand-in for Minecraft.
package net.minecraft.server.level;

public class ServerLevel {
    private final java.util.List<ServerPlayer> players = new java.util.ArrayList<>();

    public java.util.List<ServerPlayer> players() { return players; }

    /**
     * Prints the sound and ignores position, volume and pitch.
     */
    public void playSound(ServerPlayer except, double x, double y, double z, String sound, Object source, float volume, float pitch) {
        System.out.println("sound: " + sound);
    }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("particles: " + count + " " + type);
    }
}
