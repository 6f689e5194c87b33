// Stand-in for Minecraft's ThrowableProjectile: flies with gravity and drag, hits what is on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    protected float m_7139_() { return 0.03f; } // getGravity

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20184_();
        if (!moveAndHit()) return;
        v = v.m_82490_(m_20069_() ? 0.8 : 0.99);
        if (!m_20068_()) v = v.m_82520_(0, -m_7139_(), 0);
        m_20256_(v);
    }
}
