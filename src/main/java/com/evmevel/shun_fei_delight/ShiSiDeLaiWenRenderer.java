/*
 * Draws the boss with a player-shaped model, its held items and one fixed texture, enlarged to
 * twice the normal size.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class ShiSiDeLaiWenRenderer extends HumanoidMobRenderer<ShiSiDeLaiWenEntity, PlayerModel<ShiSiDeLaiWenEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/shi_si_de_lai_wen.png");
    /**
     * Applied equally on all three axes in m_7546_; the 0.6 passed to the constructor is not
     * multiplied by it.
     */
    private static final float SCALE = 2.0F;

    public ShiSiDeLaiWenRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.6F);
        // 添加手持物品渲染层（渲染巨斧）
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    protected void m_7546_(ShiSiDeLaiWenEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scaling the pose stack here enlarges the whole model, held axes included, since the item
        // layer draws through the same stack.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    public ResourceLocation m_5478_(ShiSiDeLaiWenEntity entity) {
        // Every instance gets the same texture, whatever its phase.
        return TEXTURE;
    }
}
