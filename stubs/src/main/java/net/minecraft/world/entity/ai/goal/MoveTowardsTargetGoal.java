// Stand-in for Minecraft's MoveTowardsTargetGoal: walk toward the target while it is within a distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final float within;

    public MoveTowardsTargetGoal(PathfinderMob mob, double speed, float within) { this.mob = mob; this.speed = speed; this.within = within; m_7021_(EnumSet.of(Flag.MOVE)); }

    @Override public boolean m_8036_() { LivingEntity t = mob.m_5448_(); return t != null && mob.m_20280_(t) <= within * within; }
    /**
     * Paths straight at the target; the game picks a random spot toward it.
     */
    @Override public void m_8056_() { mob.m_21573_().m_5624_(mob.m_5448_(), speed); }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
}
