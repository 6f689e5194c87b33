/*
 * Draws JueXingFeiMa with the vanilla horse geometry by forwarding the pose setup, the pre-render
 * preparation and the render calls to a wrapped HorseModel. That model is baked from the
 * ModelLayers.f_171186_ layer when this is constructed.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class JueXingFeiMaModel extends EntityModel<JueXingFeiMa> {
    /**
     * Typed on AbstractHorse so that the boss, which extends AbstractHorse, can be passed straight
     * through to it.
     */
    private final HorseModel<AbstractHorse> horseModel;

    public JueXingFeiMaModel(EntityRendererProvider.Context context) {
        this.horseModel = new HorseModel<>(context.m_174023_(ModelLayers.f_171186_));
    }

    @Override
    public void m_6973_(JueXingFeiMa entity, float limbSwing, float limbSwingAmount,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Forwards the limb swing, age and head angles unchanged, so the horse model computes the
        // pose.
        this.horseModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    /** Legs, head and rearing are posed here, so the horse model needs this call too. */
    @Override
    public void m_6839_(JueXingFeiMa entity, float limbSwing, float limbSwingAmount, float partialTick) {
        this.horseModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        // The colour and light arguments pass through unchanged, so the boss is tinted exactly as
        // the horse model would be.
        this.horseModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
