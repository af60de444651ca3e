// Stand-in of FriendlyByteBuf (Minecraft 1.18.2): a real growable byte buffer (big-endian, as netty's ByteBuf) with separate read and write positions.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf() {
    }

    /** A buffer holding these bytes, ready to be read, as it arrives on the other side. */
    public FriendlyByteBuf(byte[] data) {
        this.bytes = data.clone();
        this.writerIndex = data.length;
    }

    /** The bytes written so far (what goes over the wire). */
    public byte[] array() {
        return Arrays.copyOf(bytes, writerIndex);
    }

    private ByteBuffer forWrite(int n) {
        if (writerIndex + n > bytes.length) bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + n));
        ByteBuffer b = ByteBuffer.wrap(bytes, writerIndex, n);
        writerIndex += n;
        return b;
    }

    private ByteBuffer forRead(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        ByteBuffer b = ByteBuffer.wrap(bytes, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public FriendlyByteBuf writeInt(int value) {
        forWrite(4).putInt(value);
        return this;
    }

    public int readInt() {
        return forRead(4).getInt();
    }

    public FriendlyByteBuf writeFloat(float value) {
        forWrite(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return forRead(4).getFloat();
    }

    public FriendlyByteBuf writeDouble(double value) {
        forWrite(8).putDouble(value);
        return this;
    }

    public double readDouble() {
        return forRead(8).getDouble();
    }
}
