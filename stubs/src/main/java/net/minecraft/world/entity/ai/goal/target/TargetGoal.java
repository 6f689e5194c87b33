// Stand-in for Minecraft's TargetGoal: a goal that picks the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob
    protected final boolean f_26136_; // mustSee
    @Nullable protected LivingEntity f_26137_; // targetMob

    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; f_26136_ = mustSee; }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); } // getFollowDistance

    /**
     * Minecraft's version also drops a target on another team, or, with the must-see flag set, one
     * unseen too long; this stub checks neither.
     */
    @Override public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        return t != null && f_26135_.m_6779_(t) && f_26135_.m_20280_(t) <= m_7623_() * m_7623_()
                && !(t instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35934_); // no longer a player made invulnerable
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26137_); }
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }

    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions cond) { // canAttack
        return target != null && cond.m_26885_(f_26135_, target) && f_26135_.m_21444_(target.m_20183_());
    }
}
