// Stand-in for Minecraft's PlayerModel: a humanoid with normal or slim arms.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) { super(root); this.slim = slim; }

    public boolean slim() { return slim; }
}
