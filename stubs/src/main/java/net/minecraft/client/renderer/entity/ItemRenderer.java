// Stand-in for Minecraft's ItemRenderer: draws an item as one flat quad with its item texture, tinted by the item colour table.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

/**
 * Draws one flat textured quad tinted by colour index 0 and ignores the display context, level and
 * seed, unlike Minecraft, which draws the item's baked model with the context's transforms.
 */
public class ItemRenderer {
    private final ItemColors itemColors;

    public ItemRenderer(ItemColors itemColors) { this.itemColors = itemColors; }

    /** The item's texture: textures/item/<id>.png, or textures/block/<id>.png for a block item. */
    public static ResourceLocation texture(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        return new ResourceLocation(id.m_135827_(), "textures/" + (stack.m_41720_() instanceof BlockItem ? "block/" : "item/") + id.m_135815_() + ".png");
    }

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack ps, MultiBufferSource buffers, @Nullable Level level, int seed) {
        if (stack.m_41619_()) return;
        int c = itemColors.m_92676_(stack, 0);
        VertexConsumer out = buffers.m_6299_(RenderType.m_110452_(texture(stack)));
        Matrix4f m = ps.m_85850_().m_252922_();
        float[][] quad = {{-0.5f, -0.5f}, {0.5f, -0.5f}, {0.5f, 0.5f}, {-0.5f, 0.5f}};
        for (float[] v : quad)
            out.m_252986_(m, v[0], v[1], 0).m_6122_(c >> 16 & 255, c >> 8 & 255, c & 255, 255).m_7421_(v[0] + 0.5f, v[1] + 0.5f).m_86008_(overlay).m_85969_(light).m_5601_(0, 0, 1).m_5752_();
    }
}
