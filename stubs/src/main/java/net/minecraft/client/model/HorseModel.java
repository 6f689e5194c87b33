// Stand-in for Minecraft's HorseModel: body, neck with head, tail and four legs that walk.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends HierarchicalModel<T> {
    private final ModelPart root;
    protected final ModelPart f_102751_, f_102752_; // body, headParts
    private final ModelPart[] legs = new ModelPart[4];

    public HorseModel(ModelPart root) {
        this.root = root;
        f_102751_ = root.m_171324_("body");
        f_102752_ = root.m_171324_("head_parts");
        String[] names = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
        for (int i = 0; i < 4; i++) legs[i] = root.m_171324_(names[i]);
    }

    /** createBodyMesh */
    public static MeshDefinition m_170669_(CubeDeformation d) {
        // No texture offsets, mane, ears or saddle parts are built here, unlike the game's mesh.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition p = mesh.m_171576_();
        PartDefinition body = p.m_171599_("body", CubeListBuilder.m_171558_().m_171488_(-5, -8, -17, 10, 10, 22, new CubeDeformation(0.05f)), PartPose.m_171419_(0, 11, 5));
        body.m_171599_("tail", CubeListBuilder.m_171558_().m_171488_(-1.5f, 0, 0, 3, 14, 4, d), PartPose.m_171423_(0, -5, 2, (float) Math.PI / 6, 0, 0));
        PartDefinition head = p.m_171599_("head_parts", CubeListBuilder.m_171558_().m_171488_(-2.05f, -6, -2, 4, 12, 7, d), PartPose.m_171423_(0, 4, -12, (float) Math.PI / 6, 0, 0));
        head.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-3, -11, -2, 6, 5, 7, d), PartPose.f_171404_);
        head.m_171599_("upper_mouth", CubeListBuilder.m_171558_().m_171488_(-2, -11, -7, 4, 5, 5, d), PartPose.f_171404_);
        float[][] at = {{4, 14, 7}, {-4, 14, 7}, {4, 14, -10}, {-4, 14, -10}};
        String[] names = {"left_hind_leg", "right_hind_leg", "left_front_leg", "right_front_leg"};
        for (int i = 0; i < 4; i++)
            p.m_171599_(names[i], CubeListBuilder.m_171558_().m_171488_(-2, -1.01f, -1.9f, 4, 11, 4, d), PartPose.m_171419_(at[i][0] - Math.signum(at[i][0]), at[i][1], at[i][2]));
        return mesh;
    }

    @Override public ModelPart m_142109_() { return root; }

    /** prepareMobModel: as in the game, a horse turns its head (from the entity's head and body yaw) and walks its legs here. */
    @Override public void m_6839_(T e, float limbSwing, float amount, float partialTick) {
        // partialTick is ignored here: the game interpolates both yaws, clamps their difference to
        // 20 degrees either way and also tilts the head by pitch, none of which happens in this
        // stub.
        f_102752_.f_104204_ = (e.m_6080_() - e.f_20883_) * ((float) Math.PI / 180f);
        for (int i = 0; i < 4; i++) legs[i].f_104203_ = swing(limbSwing, amount, i == 0 || i == 3 ? 0 : (float) Math.PI);
    }

    /** setupAnim: the game only shows or hides the saddle parts here, which this stand-in has none of. */
    @Override public void m_6973_(T e, float limbSwing, float amount, float age, float headYaw, float headPitch) {}
}
