// Stand-in for Minecraft's HierarchicalModel: a model drawn from one root part.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_(); // root

    @Override public void m_7695_(PoseStack ps, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(ps, out, light, overlay, r, g, b, a);
    }

    /** The walking swing of a limb, as vanilla quadrupeds and bipeds swing theirs. */
    protected static float swing(float limbSwing, float amount, float phase) { return (float) Math.cos(limbSwing * 0.6662f + phase) * 1.4f * amount; }
}
