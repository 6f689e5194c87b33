// Stand-in for Minecraft's BlockRenderDispatcher: draws a block as a unit cube with its block texture, tinted by the block colour table.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final BlockColors blockColors;

    public BlockRenderDispatcher(BlockColors blockColors) { this.blockColors = blockColors; }

    /** renderSingleBlock */
    public void m_110912_(BlockState state, PoseStack ps, MultiBufferSource buffers, int light, int overlay) {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_());
        int c = blockColors.m_92577_(state, null, null, 0);
        // Every block is drawn as a full cube textured by its id and tinted all over, while
        // Minecraft draws the block's baked model and tints only tinted quads.
        new ModelPart.Cube(0, 0, 0, 16, 16, 16, 0).m_171332_(ps.m_85850_(), buffers.m_6299_(RenderType.m_110452_(new ResourceLocation(id.m_135827_(), "textures/block/" + id.m_135815_() + ".png"))),
                light, overlay, (c >> 16 & 255) / 255f, (c >> 8 & 255) / 255f, (c & 255) / 255f, 1);
    }
}
