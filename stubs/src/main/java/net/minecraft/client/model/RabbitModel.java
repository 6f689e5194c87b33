// Stand-in for Minecraft's RabbitModel: body, head, ears, tail and four legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.Rabbit;

public class RabbitModel<T extends Rabbit> extends HierarchicalModel<T> {
    private final ModelPart root, head, hindLegs;

    public RabbitModel(ModelPart root) { this.root = root; head = root.m_171324_("head"); hindLegs = root.m_171324_("hind_legs"); }

    /** createBodyLayer */
    public static LayerDefinition m_170882_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition p = mesh.m_171576_();
        // Paired limbs and both ears each share one part here, while Minecraft's rabbit has
        // separate feet, haunches, front legs, ears and a nose, so those part names are not on
        // this root.
        p.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-3, -2, -10, 6, 5, 10), PartPose.m_171423_(0, 19, 8, -(float) Math.PI / 9, 0, 0));
        PartDefinition head = p.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-2.5f, -4, -5, 5, 4, 5), PartPose.m_171419_(0, 16, -1));
        head.m_171599_("ears", CubeListBuilder.m_171558_().m_171481_(-2.5f, -9, -1, 2, 5, 1).m_171481_(0.5f, -9, -1, 2, 5, 1), PartPose.f_171404_);
        p.m_171599_("tail", CubeListBuilder.m_171558_().m_171481_(-1.5f, -1.5f, 0, 3, 3, 2), PartPose.m_171419_(0, 20, 7));
        p.m_171599_("hind_legs", CubeListBuilder.m_171558_().m_171481_(-4, 5.5f, -3.7f, 2, 1, 7).m_171481_(2, 5.5f, -3.7f, 2, 1, 7), PartPose.m_171419_(0, 17.5f, 3.7f));
        p.m_171599_("front_legs", CubeListBuilder.m_171558_().m_171481_(-3, 0, -1, 2, 7, 2).m_171481_(1, 0, -1, 2, 7, 2), PartPose.m_171419_(0, 17, -1));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; }

    @Override public void m_6973_(T e, float limbSwing, float amount, float age, float headYaw, float headPitch) {
        // Only yaw is applied here; Minecraft's rabbit also pitches its head from headPitch.
        head.f_104204_ = headYaw * ((float) Math.PI / 180f);
        hindLegs.f_104203_ = swing(limbSwing, amount, 0) * 0.5f;
    }
}
