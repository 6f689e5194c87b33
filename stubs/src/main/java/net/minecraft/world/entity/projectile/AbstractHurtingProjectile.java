// Stand-in for Minecraft's AbstractHurtingProjectile: a fireball-like projectile with no gravity and inertia.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    @Override public boolean m_6087_() { return true; } // isPickable
    public double f_36813_, f_36814_, f_36815_; // xPower, yPower, zPower

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_5602_(shooter);
        m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0) { f_36813_ = dx / d * 0.1; f_36814_ = dy / d * 0.1; f_36815_ = dz / d * 0.1; }
    }

    @Override protected void m_8097_() {}

    protected float m_6884_() { return 0.95f; } // getInertia

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20184_();
        if (!moveAndHit()) return;
        // Inertia stays the same in water here, where the game's fireball uses 0.8.
        m_20256_(v.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(m_6884_()));
    }
}
