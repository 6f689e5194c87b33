// Stand-in for Minecraft's PathNavigation: walks the mob straight toward a wanted position (no pathfinding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob f_26494_; // mob
    private Vec3 target;
    private Entity targetEntity;
    private double speed;

    public PathNavigation(Mob mob) { f_26494_ = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); targetEntity = null; this.speed = speed; return true; } // moveTo
    public boolean m_5624_(Entity e, double speed) { targetEntity = e; target = e.m_20182_(); this.speed = speed; return true; } // moveTo(Entity)
    public void m_26573_() { target = null; targetEntity = null; } // stop
    public boolean m_26571_() { return target == null; } // isDone
    public boolean m_26572_() { return target != null; } // isInProgress

    /** tick: a step toward the target at the mob's movement speed times the wanted speed. */
    public void m_7638_() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.m_20182_();
        Vec3 d = target.m_82546_(f_26494_.m_20182_());
        double horiz = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        if (horiz < 0.5) { if (targetEntity == null) m_26573_(); return; }
        double step = Math.min(horiz, f_26494_.m_21133_(Attributes.f_22279_) * speed);
        Vec3 m = f_26494_.m_20184_();
        f_26494_.m_20334_(d.f_82479_ / horiz * step, m.f_82480_, d.f_82481_ / horiz * step);
        f_26494_.m_146922_((float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90f);
    }
}
