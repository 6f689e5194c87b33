// Stand-in for Minecraft's MultiBufferSource: a vertex consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** BufferSource: batches what is drawn into it and sends it to the screen at endBatch, under the shader colour of that moment. */
    abstract class BufferSource implements MultiBufferSource {
        public abstract void m_109911_(); // endBatch
    }
}
