// Stand-in for Minecraft's ZombieModel: a humanoid that holds its arms out while aggressive.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieModel<T extends Zombie> extends HumanoidModel<T> {
    public ZombieModel(ModelPart root) { super(root); }

    @Override public void m_6973_(T e, float limbSwing, float amount, float age, float headYaw, float headPitch) {
        super.m_6973_(e, limbSwing, amount, age, headYaw, headPitch);
        if (e.m_5912_()) { f_102811_.f_104203_ = -(float) Math.PI / 2; f_102812_.f_104203_ = -(float) Math.PI / 2; }
    }
}
