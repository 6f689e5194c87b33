/*
 * createLayer builds the mesh, and the constructor binds the six parts by name from the baked
 * root, so the names in both places must match. m_6973_ turns the head and swings the legs each
 * frame, and m_7695_ draws all six parts.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * A plain four-legged body for the 1.2 x 1.8 lion: body, head and four legs. The layer is
 * registered as shiba_lion#main in ClientEventSubscriber and baked by ShibaLionRenderer.
 */
public class ShibaLionModel<T extends Entity> extends EntityModel<T> {
    /**
     * The parts are held as fields so the animation and render methods work on the same parts.
     */
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;

    /**
     * The root must contain all six named children built by createLayer.
     */
    public ShibaLionModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // The body spans 16 pixels across, most of the 1.2-block width; the legs carry it 14 high.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -7.0F, -12.0F, 16.0F, 14.0F, 24.0F),
                PartPose.m_171419_(0.0F, 3.0F, 0.0F));
        // The body spans z -12 to 12 around its pivot, so the head pivot at z -12 sits on its
        // front face. The body's y runs from 3 - 7 = -4 to 10.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171481_(-6.0F, -6.0F, -10.0F, 12.0F, 12.0F, 10.0F),
                PartPose.m_171419_(0.0F, -4.0F, -12.0F));
        // One builder is shared by all four legs. Each leg spans 14 down from its pivot at y 10,
        // reaching 24, so the leg tops meet the body's underside at 10.
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(44, 38).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 14.0F, 5.0F);
        // The legs sit at x ±5 and z ±9, inside the body's 16 by 24 footprint.
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-5.0F, 10.0F, 9.0F));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(5.0F, 10.0F, 9.0F));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-5.0F, 10.0F, -9.0F));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(5.0F, 10.0F, -9.0F));
        // The UV regions fit this 128 by 64 sheet. The body at 0,0 uses 2 x (24 + 16) = 80 by 24 +
        // 14 = 38. The head at 0,38 uses 2 x (10 + 12) = 44 by 22. The legs at 44,38 use 20 by 19,
        // so none of them overlap.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both head angles come in degrees and are converted to radians, with netHeadYaw going to
        // f_104204_ and headPitch to f_104203_.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Diagonal legs move together, as vanilla quadrupeds walk.
        this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Adding π puts this leg half a cycle from the right hind leg. With limbSwing 0 and
        // limbSwingAmount 1, the right hind leg gets 1.4 and this one gets -1.4.
        this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                       float red, float green, float blue, float alpha) {
        // All six parts are drawn with the same light, overlay and colour.
        for (ModelPart part : new ModelPart[]{body, head, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg}) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
