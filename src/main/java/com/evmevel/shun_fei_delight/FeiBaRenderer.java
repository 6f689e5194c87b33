/*
 * Draws FeiBaEntity with the standard zombie model and a fixed texture, scaled up 1.5 times each
 * frame, with a shadow radius of 0.5.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FeiBaRenderer extends HumanoidMobRenderer<FeiBaEntity, ZombieModel<FeiBaEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/fei_ba.png");

    public FeiBaRenderer(EntityRendererProvider.Context context) {
        super(context, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5f);
    }

    protected void m_7546_(FeiBaEntity entity, PoseStack poseStack, float partialTick) {
        // A uniform scale on all three axes makes the model half again as large as a zombie.
        poseStack.m_85841_(1.5f, 1.5f, 1.5f);
    }

    public ResourceLocation m_5478_(FeiBaEntity entity) {
        return TEXTURE;
    }
}
