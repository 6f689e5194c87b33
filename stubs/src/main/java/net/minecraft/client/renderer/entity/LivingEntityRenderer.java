// Stand-in for Minecraft's LivingEntityRenderer: turns to the body's yaw, scales, poses the model and draws it and its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) { super(ctx); f_115290_ = model; f_114477_ = shadowRadius; }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer
    @Override public M m_7200_() { return f_115290_; } // getModel
    public List<RenderLayer<T, M>> layers() { return f_115291_; }
    protected void m_7546_(T entity, PoseStack ps, float partialTick) {} // scale

    @Override public void m_7392_(T e, float yaw, float partialTick, PoseStack ps, MultiBufferSource buffers, int light) {
        ps.m_85836_();
        ps.m_252781_(Axis.f_252436_.m_252977_(180.0f - e.f_20883_));
        m_7546_(e, ps, partialTick);
        ps.m_85841_(-1.0f, -1.0f, 1.0f);
        ps.m_252880_(0.0f, -1.501f, 0.0f);
        // Limb swing and its amount are fixed at 0, unlike Minecraft, which reads them from the
        // walk animation, so legs never swing in this stub.
        float age = e.f_19797_ + partialTick, limbSwing = 0, amount = 0;
        float headYaw = e.m_6080_() - e.f_20883_, headPitch = e.m_146909_();
        f_115290_.m_6839_(e, limbSwing, amount, partialTick);
        f_115290_.m_6973_(e, limbSwing, amount, age, headYaw, headPitch);
        // Always passes no overlay, unlike Minecraft, which tints hurt or dying entities red
        // through it.
        f_115290_.m_7695_(ps, buffers.m_6299_(f_115290_.m_103119_(m_5478_(e))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(ps, buffers, light, e, limbSwing, amount, partialTick, age, headYaw, headPitch);
        ps.m_85849_();
        super.m_7392_(e, yaw, partialTick, ps, buffers, light);
    }
}
