// Stand-in for Minecraft's HurtByTargetGoal: target whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true); this.toIgnoreDamage = toIgnoreDamage; m_7021_(EnumSet.of(Flag.TARGET)); }

    /**
     * Ignored here; the game makes nearby same-type mobs target the attacker too.
     */
    public HurtByTargetGoal m_26044_(Class<?>... others) { return this; } // setAlertOthers

    @Override public boolean m_8036_() {
        LivingEntity by = f_26135_.m_21188_();
        if (by == null || f_26135_.m_21213_() == timestamp) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(by)) return false;
        return m_26150_(by, TargetingConditions.m_148352_().m_148355_());
    }
    @Override public void m_8056_() { f_26137_ = f_26135_.m_21188_(); timestamp = f_26135_.m_21213_(); super.m_8056_(); }
}
