/*
 * A client renderer that draws the mob with a humanoid model, built from a vanilla model layer,
 * and one fixed texture. It casts a shadow of radius 0.5.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * 疫感肥咯的渲染器，使用人形模型（无装备）
 */
public class YiGanFeiGeRenderer extends MobRenderer<YiGanFeiGeEntity, HumanoidModel<YiGanFeiGeEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_(
            "shun_fei_delight", "textures/entity/yi_gan_fei_ge.png");

    public YiGanFeiGeRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5f);
    }

    @Override
    protected void m_7546_(YiGanFeiGeEntity entity, PoseStack poseStack, float partialTick) {
        // A scale of 1 on every axis leaves the pose unchanged; other values here would resize the
        // drawn model.
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
    }

    @Override
    public ResourceLocation m_5478_(YiGanFeiGeEntity entity) {
        return TEXTURE;
    }
}
