// Stand-in for Minecraft's NearestAttackableTargetGoal: target the nearest entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_; // targetType
    protected final int f_26049_; // randomInterval
    protected TargetingConditions f_26051_; // targetConditions

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { this(mob, type, 10, mustSee, false, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee, Predicate<LivingEntity> selector) { this(mob, type, 10, mustSee, false, selector); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        // Keeps the interval as given; the game halves it with reducedTickDelay, so the default 10
        // becomes a 1 in 5 chance per check.
        f_26048_ = type; f_26049_ = interval;
        f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26888_(selector);
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26137_ != null;
    }
    protected void m_26073_() { // findTarget: players the nearest within range (the game's getNearestPlayer), others within a box 4 high
        double r = m_7623_();
        if (f_26048_ == net.minecraft.world.entity.player.Player.class || f_26048_ == net.minecraft.server.level.ServerPlayer.class) f_26137_ = f_26135_.m_9236_().m_6907_().stream()
                .filter(p -> f_26051_.m_26883_(r).m_26885_(f_26135_, p)).min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        else f_26137_ = f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(r, 4.0, r), e -> f_26051_.m_26883_(r).m_26885_(f_26135_, e))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
    }
    public void m_26070_(@Nullable LivingEntity t) { f_26137_ = t; } // setTarget
}
