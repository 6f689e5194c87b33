/*
 * Draws AoDeSaiFeiGeEntity with a humanoid model baked from ModelLayers.f_171223_ and a 0.5 shadow
 * radius, and gives every entity of this type one fixed skin texture.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AoDeSaiFeiGeRenderer extends MobRenderer<AoDeSaiFeiGeEntity, HumanoidModel<AoDeSaiFeiGeEntity>> {

    // 皮肤贴图
    private static final ResourceLocation TEXTURE = ResourceLocation.m_214293_(
            "shun_fei_delight",
            "textures/entity/ao_de_sai_fei_ge.png"
    );

    public AoDeSaiFeiGeRenderer(EntityRendererProvider.Context context) {
        // 使用原版玩家大小的人形模型，只换贴图
        super(
                context,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)),
                0.5F  // 阴影大小
        );
    }

    /**
     * The uniform factor of 1 on all three axes leaves the pose stack as it was, so the model
     * draws at its baked size. Changing these factors resizes only what is drawn; the entity's
     * collision box stays the same.
     */
    @Override
    protected void m_7546_(AoDeSaiFeiGeEntity entity, PoseStack poseStack, float partialTickTime) {
        // 保持原版玩家大小：不强行放大或缩小
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(AoDeSaiFeiGeEntity entity) {
        // Entity state is ignored, so every instance shares this texture.
        return TEXTURE;
    }
}
