// Stand-in for Minecraft's PanicGoal: a hurt mob runs to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_; // mob
    private final double speed;

    public PanicGoal(PathfinderMob mob, double speed) { f_25684_ = mob; this.speed = speed; m_7021_(EnumSet.of(Flag.MOVE)); }

    /**
     * Freezing does not cause panic here, unlike the game.
     */
    @Override public boolean m_8036_() { return f_25684_.m_21188_() != null && f_25684_.f_19797_ - f_25684_.m_21213_() < 100 || f_25684_.m_6060_(); }
    @Override public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
    @Override public void m_8056_() {
        var r = f_25684_.m_217043_();
        f_25684_.m_21573_().m_26519_(f_25684_.m_20185_() + r.m_188503_(11) - 5, f_25684_.m_20186_(), f_25684_.m_20189_() + r.m_188503_(11) - 5, speed);
    }
}
