// Stand-in for Minecraft: a byte buffer, read in the order written.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
    /**
     * Fixed 1024 bytes; Minecraft's grows.
     */
    private final java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(1024), reader = bytes.duplicate();

    public void writeInt(int value) { bytes.putInt(value); }
    public int readInt() { return reader.getInt(); }
}
