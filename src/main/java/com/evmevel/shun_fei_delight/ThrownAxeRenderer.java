/*
 * Draws each ThrownAxeProjectile as a full-size item render of Items.f_42386_ in the GROUND
 * display context. The item spins with the entity's tick count and is held at a fixed 45-degree
 * tilt, then the base render runs. m_5478_ names the iron axe texture.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The thrown axe, drawn as GiantThrownAxeRenderer draws the giant one but at its own size (1x):
 * an iron axe spinning about Y and tilted 45 degrees.
 */
public class ThrownAxeRenderer extends EntityRenderer<ThrownAxeProjectile> {
    private final ItemRenderer itemRenderer;

    public ThrownAxeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The item renderer is fetched once at construction and reused on every frame.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_7392_(ThrownAxeProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The spin is 15 degrees per tick, so a full turn takes 360 / 15 = 24 ticks, and tick 6
        // sits at 90 degrees. It uses the whole tick count without partialTick, so the spin steps
        // once per tick.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.f_19797_ * 15));
        // Because this comes after the spin, the tilt is applied to the item first, and the tilted
        // axe is then turned as a whole.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45));
        // The entity's level and id go along with the stack.
        itemRenderer.m_269128_(new ItemStack(Items.f_42386_), ItemDisplayContext.GROUND, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());
        // The pose is closed before the base render, so that render sees no spin or tilt.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownAxeProjectile entity) {
        // A new location is built on each call rather than kept in a constant.
        return ResourceLocation.m_214293_("minecraft", "textures/item/iron_axe.png");
    }
}
