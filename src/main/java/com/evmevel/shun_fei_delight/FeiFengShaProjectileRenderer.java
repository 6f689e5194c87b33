/*
 * Draws the projectile as a shrunken block model rather than a flat sprite. m_7392_ pushes a pose,
 * scales it to 0.4 on every axis, renders one block's default state through the client block
 * renderer, and pops the pose. SAND_TEXTURE is only reported through m_5478_; the drawn block
 * model supplies its own textures.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class FeiFengShaProjectileRenderer extends EntityRenderer<FeiFengShaProjectile> {
    private static final ResourceLocation SAND_TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/block/sand.png");

    public FeiFengShaProjectileRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(FeiFengShaProjectile pEntity) {
        return SAND_TEXTURE;
    }

    @Override
    public void m_7392_(FeiFengShaProjectile pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85836_();
        pPoseStack.m_85841_(0.4F, 0.4F, 0.4F);
        BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
        blockRenderer.m_110912_(Blocks.f_49992_.m_49966_(), pPoseStack, pBuffer, pPackedLight, OverlayTexture.f_118083_);
        // Popping returns the pose stack to the caller's state. Each push must be matched by a
        // pop, or entities drawn later inherit this scale.
        pPoseStack.m_85849_();
    }
}
