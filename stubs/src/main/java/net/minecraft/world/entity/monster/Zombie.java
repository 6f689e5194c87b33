// Stand-in for Minecraft's Zombie: an undead monster that burns... here, a plain hostile undead.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * No sunlight burning or reinforcement calls are coded here, unlike Minecraft's zombie.
 */
public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
    public Zombie(Level level) { this(EntityType.f_20501_, level); }

    public static AttributeSupplier.Builder m_34328_() { // createAttributes
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22284_, 2.0).m_22266_(Attributes.f_22287_);
    }

    @Override public MobType m_6336_() { return MobType.f_21641_; }
}
