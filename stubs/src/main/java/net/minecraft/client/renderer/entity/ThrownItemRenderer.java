// Stand-in for Minecraft's ThrownItemRenderer: draws a projectile as its item, at a scale.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context ctx, float scale, boolean fullBright) { super(ctx); itemRenderer = ctx.m_174025_(); this.scale = scale; this.fullBright = fullBright; }
    public ThrownItemRenderer(EntityRendererProvider.Context ctx) { this(ctx, 1.0f, false); }

    @Override public void m_7392_(T e, float yaw, float pt, PoseStack ps, MultiBufferSource buffers, int light) {
        ps.m_85836_();
        // Neither turns the item toward the camera nor hides it in its first ticks close to the
        // camera, as Minecraft does.
        ps.m_85841_(scale, scale, scale);
        itemRenderer.m_269128_(e.m_7846_(), ItemDisplayContext.GROUND, fullBright ? 0xF000F0 : light, net.minecraft.client.renderer.texture.OverlayTexture.f_118083_, ps, buffers, e.m_9236_(), e.m_19879_());
        ps.m_85849_();
        super.m_7392_(e, yaw, pt, ps, buffers, light);
    }

    @Override public ResourceLocation m_5478_(T e) { return new ResourceLocation("textures/atlas/blocks.png"); }
}
