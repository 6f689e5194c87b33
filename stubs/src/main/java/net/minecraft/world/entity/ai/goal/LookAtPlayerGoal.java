// Stand-in for Minecraft's LookAtPlayerGoal: the mob looks at the nearest entity of a class within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_; // mob
    protected LivingEntity f_25513_; // lookAt
    private final Class<? extends LivingEntity> type;
    private final float range;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) { f_25512_ = mob; this.type = type; this.range = range; m_7021_(EnumSet.of(Flag.LOOK)); }

    @Override public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= 0.02f) return false;
        f_25513_ = f_25512_.m_9236_().m_6443_(type, f_25512_.m_20191_().m_82400_(range), e -> e != f_25512_ && e.m_6084_()).stream()
                .min(Comparator.comparingDouble(f_25512_::m_20280_)).orElse(null);
        return f_25513_ != null;
    }
    @Override public boolean m_8045_() { return f_25513_ != null && f_25513_.m_6084_() && lookTime > 0 && f_25512_.m_20280_(f_25513_) <= range * range; }
    /**
     * Not passed through adjustedTickDelay as in the game, which halves this 40 to 79 tick count
     * for a goal not updated every tick.
     */
    @Override public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }
    @Override public void m_8041_() { f_25513_ = null; }
    @Override public void m_8037_() { f_25512_.m_21563_().m_24960_(f_25513_, 10f, 10f); lookTime--; }
}
