// Stand-in for Minecraft's TemptGoal: the mob follows a nearby player holding one of its items.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob f_25924_; // mob
    private final double speed;
    private final Ingredient items;
    protected Player f_25925_; // player

    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) { f_25924_ = mob; this.speed = speed; this.items = items; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

    public boolean m_148138_(Player p) { return items.test(p.m_21205_()) || items.test(p.m_21206_()); } // shouldFollow

    @Override public boolean m_8036_() {
        // Takes the first match, not the nearest player as the game does.
        f_25925_ = f_25924_.m_9236_().m_45976_(Player.class, f_25924_.m_20191_().m_82400_(10)).stream()
                .filter(p -> !p.m_5833_() && m_148138_(p)).findFirst().orElse(null);
        return f_25925_ != null;
    }
    /**
     * No calm-down comes before tempting again, unlike the game.
     */
    @Override public void m_8041_() { f_25925_ = null; f_25924_.m_21573_().m_26573_(); }
    @Override public void m_8037_() {
        f_25924_.m_21563_().m_24960_(f_25925_, 30f, 30f);
        if (f_25924_.m_20280_(f_25925_) < 6.25) f_25924_.m_21573_().m_26573_();
        else f_25924_.m_21573_().m_5624_(f_25925_, speed);
    }
}
