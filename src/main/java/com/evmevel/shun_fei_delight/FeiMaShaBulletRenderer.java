/*
 * Draws each FeiMaShaBullet as the block model of Blocks.f_49992_'s default state, shrunk to half
 * size, instead of a textured quad. m_5478_ only reports the sand texture location.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/**
 * The bullet drawn as FeiFengShaProjectileRenderer draws its sand, at the bullet's 0.5 size.
 */
public class FeiMaShaBulletRenderer extends EntityRenderer<FeiMaShaBullet> {
    /**
     * Kept as a constant so m_5478_ returns the same location on every frame.
     */
    private static final ResourceLocation SAND_TEXTURE = ResourceLocation.m_214293_("minecraft", "textures/block/sand.png");

    public FeiMaShaBulletRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FeiMaShaBullet entity) {
        return SAND_TEXTURE;
    }

    @Override
    public void m_7392_(FeiMaShaBullet entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The scale is applied between this call and the closing one below, so it does not carry
        // over into whatever renders next.
        poseStack.m_85836_();
        // Halving all three axes shrinks the full-block model to half a block.
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        Minecraft.m_91087_().m_91289_().m_110912_(Blocks.f_49992_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
