// Minecraft stand-in, see README. Memory that vertices go into; unusable once closed.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder implements AutoCloseable {
    private boolean closed;

    /**
     * Capacity is ignored here; Minecraft allocates it.
     */
    public ByteBufferBuilder(int capacity) {
    }

    public void checkOpen() { if (closed) throw new IllegalStateException("Buffer closed"); }

    @Override
    public void close() { closed = true; }
}
