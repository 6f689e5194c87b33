// Stand-in for Minecraft's EntityRenderDispatcher: the renderer made for each entity type, and drawing an entity at a place.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T e) { return (EntityRenderer<? super T>) renderers.get(e.m_6095_()); } // getRenderer

    /** render: the entity's renderer draws it translated to x, y, z. */
    public <E extends Entity> void m_114384_(E e, double x, double y, double z, float yaw, float partialTick, PoseStack ps, MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> r = m_114382_(e);
        if (r == null) throw new IllegalStateException("No renderer for " + e.m_6095_());
        ps.m_85836_();
        ps.m_85837_(x, y, z);
        r.m_7392_(e, yaw, partialTick, ps, buffers, light);
        ps.m_85849_();
    }
}
