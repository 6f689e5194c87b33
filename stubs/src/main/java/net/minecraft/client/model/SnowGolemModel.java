// Stand-in for Minecraft's SnowGolemModel: two snow balls, a head and stick arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SnowGolemModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;

    public SnowGolemModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); }

    /** createBodyLayer */
    public static LayerDefinition m_170903_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition p = mesh.m_171576_();
        CubeDeformation d = new CubeDeformation(-0.5f);
        p.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4, -8, -4, 8, 8, 8, d), PartPose.m_171419_(0, 4, 0));
        p.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171488_(-1, 0, -1, 12, 2, 2, d), PartPose.m_171423_(5, 6, 1, 0, 0, 1));
        p.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171488_(-1, 0, -1, 12, 2, 2, d), PartPose.m_171423_(-5, 6, -1, 0, (float) Math.PI, -1));
        p.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171488_(-5, -10, -5, 10, 10, 10, d), PartPose.m_171419_(0, 13, 0));
        p.m_171599_("lower_body", CubeListBuilder.m_171558_().m_171488_(-6, -12, -6, 12, 12, 12, d), PartPose.m_171419_(0, 24, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override public ModelPart m_142109_() { return root; }

    /**
     * Only the head turns here, while Minecraft's snow golem also turns the upper body a quarter
     * as far as the head and swings both arms around with it.
     */
    @Override public void m_6973_(T e, float limbSwing, float amount, float age, float headYaw, float headPitch) {
        head.f_104204_ = headYaw * ((float) Math.PI / 180f);
        head.f_104203_ = headPitch * ((float) Math.PI / 180f);
    }
}
