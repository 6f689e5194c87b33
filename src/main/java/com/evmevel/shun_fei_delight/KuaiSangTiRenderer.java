package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class KuaiSangTiRenderer extends HumanoidMobRenderer<KuaiSangTiEntity, ZombieModel<KuaiSangTiEntity>> {

    /**
     * Uses the plain zombie texture; the dark look comes from the shader tint and the dyed armor.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/entity/zombie/zombie.png");

    public KuaiSangTiRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5F);

        // The armor layer is what makes the black leather armor visible on the model.
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171226_)),
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171227_)),
                context.m_266367_()));
    }

    @Override
    public void m_7392_(KuaiSangTiEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Darken the model while rendering, then restore the shader color. A batched buffer
        // reaches the screen only when it ends, so it is ended before the color changes (what
        // came before keeps its color) and again before the reset (the model is drawn dark).
        if (buffer instanceof MultiBufferSource.BufferSource batch) batch.m_109911_();
        RenderSystem.setShaderColor(0.2F, 0.2F, 0.2F, 1.0F);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        if (buffer instanceof MultiBufferSource.BufferSource batch) batch.m_109911_();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(KuaiSangTiEntity entity) {
        return TEXTURE;
    }
}
