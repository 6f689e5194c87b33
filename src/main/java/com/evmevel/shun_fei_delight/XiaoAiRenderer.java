/*
 * Draws the entity on the client with the snow golem model and layer, a shadow radius of 0.5 and a
 * fixed texture from the shun_fei_delight namespace. Every entity gets that same texture whatever
 * its state. The pre-render hook scales the pose by 1 on each axis, which leaves the model at its
 * default size.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class XiaoAiRenderer extends MobRenderer<XiaoAiEntity, SnowGolemModel<XiaoAiEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/xiao_ai.png");
    
    public XiaoAiRenderer(EntityRendererProvider.Context context) {
        super(context, new SnowGolemModel<>(context.m_174023_(ModelLayers.f_171243_)), 0.5F);
    }
    
    @Override
    public ResourceLocation m_5478_(XiaoAiEntity entity) {
        return TEXTURE;
    }
    
    @Override
    protected void m_7546_(XiaoAiEntity entity, PoseStack poseStack, float partialTickTime) {
        // Unit factors; change all three to resize the model.
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);
    }
}
