/*
 * Renders JueXingFeiMa through JueXingFeiMaModel using the white horse texture, drawn at twice the
 * horse size.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class JueXingFeiMaRenderer extends MobRenderer<JueXingFeiMa, EntityModel<JueXingFeiMa>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("minecraft",
            "textures/entity/horse/horse_white.png");

    public JueXingFeiMaRenderer(EntityRendererProvider.Context context) {
        // The third argument, 1.0f, is the shadow radius; it is set separately from the model
        // scale below.
        super(context, new JueXingFeiMaModel(context), 1.0f);
    }

    @Override
    protected void m_7546_(JueXingFeiMa entity, PoseStack poseStack, float partialTick) {
        // Doubles the size on all three axes before the model is drawn.
        poseStack.m_85841_(2.0F, 2.0F, 2.0F);
    }

    @Override
    public ResourceLocation m_5478_(JueXingFeiMa entity) {
        return TEXTURE;
    }
}
