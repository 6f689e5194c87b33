/*
 * Draws the FeiGe entity on the client with a humanoid model built from a baked vanilla layer, a
 * shadow of radius 0.5 and one fixed texture from this mod's namespace; the scale hook multiplies
 * the pose by one, so the model keeps its base size.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FeiGeRenderer extends MobRenderer<FeiGeEntity, HumanoidModel<FeiGeEntity>> {
    // 定义肥哥的皮肤地址
    private static final ResourceLocation FEI_GE_TEXTURE = ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/fei_ge.png");

    /**
     * The model parts come from the context's baked layer for this ModelLayers entry, so the body
     * shape follows that vanilla layer rather than a custom one.
     */
    public FeiGeRenderer(EntityRendererProvider.Context context) {
        // 0.5F 为阴影半径
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5F);
    }

    // 锁定实体的渲染缩放为原始大小
    @Override
    protected void m_7546_(FeiGeEntity entity, PoseStack poseStack, float partialTicks) {
        // Multiplying by 1.0 on every axis leaves the pose unchanged; to enlarge or shrink the
        // model, change these three factors.
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(FeiGeEntity entity) {
        // Every instance gets this texture, whatever its state.
        return FEI_GE_TEXTURE;
    }
}
