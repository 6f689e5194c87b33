// Stand-in for Minecraft's Model: draws itself into a vertex consumer with a render type for its texture.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> f_103107_; // renderType

    public Model(Function<ResourceLocation, RenderType> renderType) { f_103107_ = renderType; }

    public final RenderType m_103119_(ResourceLocation texture) { return f_103107_.apply(texture); } // renderType
    public abstract void m_7695_(PoseStack ps, VertexConsumer out, int light, int overlay, float r, float g, float b, float a); // renderToBuffer
}
