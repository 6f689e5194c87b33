// Stand-in for Minecraft's HumanoidModel: head, hat, body, two arms and two legs that walk.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_; // head, hat, body, rightArm, leftArm, rightLeg, leftLeg

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.m_171324_("head"); f_102809_ = root.m_171324_("hat"); f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm"); f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg"); f_102814_ = root.m_171324_("left_leg");
    }

    /** createMesh */
    public static MeshDefinition m_170681_(CubeDeformation d, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition p = mesh.m_171576_();
        p.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4, -8, -4, 8, 8, 8, d), PartPose.m_171419_(0, yOffset, 0));
        p.m_171599_("hat", CubeListBuilder.m_171558_().m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(d.grow() + 0.5f)), PartPose.m_171419_(0, yOffset, 0));
        p.m_171599_("body", CubeListBuilder.m_171558_().m_171488_(-4, 0, -2, 8, 12, 4, d), PartPose.m_171419_(0, yOffset, 0));
        p.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171488_(-3, -2, -2, 4, 12, 4, d), PartPose.m_171419_(-5, 2 + yOffset, 0));
        p.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171488_(-1, -2, -2, 4, 12, 4, d), PartPose.m_171419_(5, 2 + yOffset, 0));
        p.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171488_(-2, 0, -2, 4, 12, 4, d), PartPose.m_171419_(-1.9f, 12 + yOffset, 0));
        p.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171488_(-2, 0, -2, 4, 12, 4, d), PartPose.m_171419_(1.9f, 12 + yOffset, 0));
        return mesh;
    }

    @Override public ModelPart m_142109_() { return root; }

    /**
     * Only the head, hat and the limbs' xRot are set here, while Minecraft's HumanoidModel also
     * poses the body and arms for riding, crouching, held-item arm poses, attacks and swimming, so
     * those parts keep whatever rotation they last had.
     */
    @Override public void m_6973_(T e, float limbSwing, float amount, float age, float headYaw, float headPitch) {
        f_102808_.f_104204_ = headYaw * ((float) Math.PI / 180f);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180f);
        f_102809_.f_104204_ = f_102808_.f_104204_;
        f_102809_.f_104203_ = f_102808_.f_104203_;
        f_102811_.f_104203_ = swing(limbSwing, amount, (float) Math.PI) * 0.5f;
        f_102812_.f_104203_ = swing(limbSwing, amount, 0) * 0.5f;
        f_102813_.f_104203_ = swing(limbSwing, amount, 0);
        f_102814_.f_104203_ = swing(limbSwing, amount, (float) Math.PI);
    }
}
