// Stand-in for Minecraft's SkeletonHorse: an undead horse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * It inherits the null offspring here; Minecraft's returns a new skeleton horse.
 */
public class SkeletonHorse extends AbstractHorse {
    public SkeletonHorse(EntityType<? extends SkeletonHorse> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30918_() { return m_30627_().m_22268_(Attributes.f_22276_, 15.0).m_22268_(Attributes.f_22279_, 0.2); } // createAttributes

    @Override public MobType m_6336_() { return MobType.f_21641_; }
}
