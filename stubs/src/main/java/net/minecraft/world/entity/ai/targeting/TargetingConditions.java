// Stand-in for Minecraft's TargetingConditions: whether one entity may target another.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean combat;
    private double range = -1;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.combat = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); } // forCombat
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); } // forNonCombat
    public TargetingConditions m_26883_(double r) { range = r; return this; } // range
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> s) { selector = s; return this; } // selector
    /**
     * These do nothing here, since this stub never tests line of sight or invisibility, unlike
     * Minecraft.
     */
    public TargetingConditions m_148355_() { return this; } // ignoreLineOfSight
    public TargetingConditions m_26893_() { return this; } // ignoreInvisibilityTesting

    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) { // test
        if (attacker == target || !target.m_6084_() || target.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (combat) {
            if (target instanceof Player p && p.m_150110_().f_35934_) return false;
            if (attacker != null && !attacker.m_6779_(target)) return false;
        }
        // Minecraft treats a range of 0 as no limit and never tests below 2 blocks.
        return range < 0 || attacker == null || attacker.m_20280_(target) <= range * range;
    }
}
