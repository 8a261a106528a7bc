// Minecraft stand-in, see README.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    static BufferSource immediate(ByteBufferBuilder buffer) { return new BufferSource(buffer); }

    record BufferSource(ByteBufferBuilder buffer) {
        public VertexConsumer getBuffer(RenderType type) {
            buffer.checkOpen();
            return new VertexConsumer() { };
        }

        /**
         * Unlike Minecraft's endBatch, which draws pending geometry, this draws nothing.
         */
        public void endBatch() { buffer.checkOpen(); }
    }
}
