/*
 * Draws GiantThrownAxeProjectile as an enlarged, spinning item model. Each frame it scales the
 * pose 5x, rotates by the entity's tick count, tilts it 45 degrees and renders a stack of
 * Items.f_42386_ in the GROUND context.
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

public class GiantThrownAxeRenderer extends EntityRenderer<GiantThrownAxeProjectile> {
    private final ItemRenderer itemRenderer;

    public GiantThrownAxeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The item renderer is fetched once from the client instance and reused for every frame.
        this.itemRenderer = Minecraft.m_91087_().m_91291_();
    }

    @Override
    public void m_7392_(GiantThrownAxeProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Every transform below stays between this push and the matching pop, so the scale and
        // rotations don't leak into later rendering.
        poseStack.m_85836_();

        // Because the scale is uniform, its order relative to the rotations does not change the
        // result.
        poseStack.m_85841_(5f, 5f, 5f);
        // 旋转渲染动画：绕自身中心旋转
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.f_19797_ * 15));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45)); // 倾斜45度

        // A new stack is built every frame; only its item type matters for the drawn model.
        ItemStack stack = new ItemStack(Items.f_42386_);
        itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), entity.m_19879_());

        poseStack.m_85849_();
        // Called after the pop so the base renderer works with the untransformed pose.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(GiantThrownAxeProjectile entity) {
        // 返回铁斧的默认贴图路径
        return ResourceLocation.m_214293_("minecraft", "textures/item/iron_axe.png");
    }
}
