// Stand-in for Minecraft's ItemInHandRenderer: draws a held item through the item renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

    public void m_269530_(LivingEntity e, ItemStack stack, ItemDisplayContext ctx, boolean leftHand, PoseStack ps, MultiBufferSource buffers, int light) { // renderItem
        // leftHand is dropped here, while Minecraft passes it to the item renderer for left-hand
        // transforms.
        if (!stack.m_41619_()) itemRenderer.m_269128_(stack, ctx, light, OverlayTexture.f_118083_, ps, buffers, e.m_9236_(), e.m_19879_() + ctx.ordinal());
    }
}
