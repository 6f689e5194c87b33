// Stand-in for Minecraft's ItemInHandLayer: draws the main-hand and off-hand items at the arms.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) { super(renderer); this.itemInHandRenderer = itemInHandRenderer; }

    @Override public void m_6494_(PoseStack ps, MultiBufferSource buffers, int light, T e, float ls, float la, float pt, float age, float hy, float hp) {
        draw(e, e.m_21205_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, ps, buffers, light);
        draw(e, e.m_21206_(), ItemDisplayContext.THIRD_PERSON_LEFT_HAND, true, ps, buffers, light);
    }

    private void draw(T e, ItemStack stack, ItemDisplayContext ctx, boolean left, PoseStack ps, MultiBufferSource buffers, int light) {
        if (stack.m_41619_()) return;
        ps.m_85836_();
        // Uses a fixed offset that ignores the arm's pose, unlike Minecraft, which moves to the
        // posed hand and rotates the item there.
        ps.m_252880_((left ? 1 : -1) / 16.0f * 6, 0.625f, -0.125f);
        itemInHandRenderer.m_269530_(e, stack, ctx, left, ps, buffers, light);
        ps.m_85849_();
    }
}
