/*
 * Draws the mob with the vanilla rabbit model baked from a rabbit model layer, one fixed texture
 * for every instance and a 0.4 shadow radius. A uniform 1.5 scale is applied before the model is
 * drawn.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * JiuShunShuRenderer — 九顺树客户端渲染器
 * 使用原版兔子模型渲染九顺树实体
 */
public class JiuShunShuRenderer extends MobRenderer<JiuShunShuEntity, RabbitModel<JiuShunShuEntity>>
{
    private static final ResourceLocation TEXTURE =
            ResourceLocation.m_214293_("shun_fei_delight", "textures/entity/jiu_shun_shu.png");

    public JiuShunShuRenderer(EntityRendererProvider.Context context)
    {
        super(context, new RabbitModel<>(context.m_174023_(ModelLayers.f_171174_)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(JiuShunShuEntity entity)
    {
        return TEXTURE;
    }

    /**
     * Scaling all three axes by 1.5 in the pose stack enlarges only the model; the shadow radius
     * passed to the constructor is not changed by this.
     */
    @Override
    protected void m_7546_(JiuShunShuEntity entity, PoseStack poseStack, float partialTick)
    {
        // 放大到兔子的 1.5 倍
        poseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
}
