/*
 * Draws the boss with the player model at 1.2 times normal size, with a 0.6 shadow radius. It adds
 * a held-item layer so the main-hand scythe shows. Every instance, clones included, uses the same
 * single texture.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class KaiYinRenderer extends HumanoidMobRenderer<KaiYinEntity, PlayerModel<KaiYinEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_(
            "shun_fei_delight", "textures/entity/kai_yin.png");

    private static final float SCALE = 1.2f;

    public KaiYinRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.6f);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    protected void m_7546_(KaiYinEntity entity, PoseStack poseStack, float partialTick) {
        // Applied before the model renders, enlarging it uniformly on all three axes.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(KaiYinEntity entity) {
        return TEXTURE;
    }
}
