// Stand-in for Minecraft's SmallFireball: sets what it hits on fire for 5 s and deals 5.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.f_20527_, shooter, dx, dy, dz, level); }

    @Override protected void m_5790_(EntityHitResult hit) {
        Entity e = hit.m_82443_();
        // Unlike the game's fireball, fire-immune targets are not skipped, the fire stays when the
        // damage fails, and a block hit lights no fire.
        e.m_20254_(5);
        e.m_6469_(m_269291_().m_269549_(this, m_19749_()), 5.0f);
    }
    @Override protected void m_6532_(HitResult hit) { super.m_6532_(hit); m_146870_(); }

    @Override protected void m_8097_() {}
}
