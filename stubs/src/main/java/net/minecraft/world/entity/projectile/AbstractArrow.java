// Stand-in for Minecraft's AbstractArrow: an arrow that deals its base damage times its speed.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED; // pickup
    private double baseDamage = 2.0;
    private boolean crit;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public void m_36762_(boolean c) { crit = c; } // setCritArrow
    public boolean m_36792_() { return crit; } // isCritArrow
    public void m_36781_(double d) { baseDamage = d; } // setBaseDamage
    public double m_36789_() { return baseDamage; } // getBaseDamage

    @Override public void m_8119_() {
        super.m_8119_();
        if (inGround) return;
        Vec3 v = m_20184_();
        // The game's arrow slows to its water inertia in water and skips gravity when it has no
        // gravity; here the 0.99 drag and the 0.05 drop always apply.
        if (moveAndHit() && !inGround) m_20256_(v.m_82490_(0.99).m_82520_(0, -0.05, 0));
    }

    @Override protected void m_5790_(EntityHitResult hit) {
        int dmg = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0));
        if (crit) dmg += f_19796_.m_188503_(dmg / 2 + 2);
        // A target that refuses the damage leaves this arrow flying on, where the game's arrow
        // bounces back.
        if (hit.m_82443_().m_6469_(m_269291_().m_269418_(this, m_19749_()), dmg)) m_146870_();
    }
    @Override protected void m_8060_(BlockHitResult hit) { inGround = true; m_20256_(Vec3.f_82478_); }
}
