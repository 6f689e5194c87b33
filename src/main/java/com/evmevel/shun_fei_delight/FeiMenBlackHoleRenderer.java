package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the hole as a cube with its own texture, the entity's 1x1 size while it flies and growing
 * with getExpandedProgress() once it has expanded.
 */
public class FeiMenBlackHoleRenderer extends EntityRenderer<FeiMenBlackHoleEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/fei_men_black_hole.png");
    /** At full expansion the drawn hole is this many times its flying size. */
    private static final float MAX_EXPANDED_SCALE = 4.0F;
    private static final ModelPart.Cube CUBE = new ModelPart.Cube(-8.0F, 0.0F, -8.0F, 16.0F, 16.0F, 16.0F, 0.0F);

    public FeiMenBlackHoleRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FeiMenBlackHoleEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(FeiMenBlackHoleEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float scale = entity.isExpanded() ? 1.0F + (MAX_EXPANDED_SCALE - 1.0F) * entity.getExpandedProgress() : 1.0F;
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, scale);
        CUBE.m_171332_(poseStack.m_85850_(), buffer.m_6299_(RenderType.m_110473_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
