// Stand-in for Minecraft's LlamaSpit: flies straight, deals 1 to an entity it hits and is removed.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class LlamaSpit extends Projectile {
    public LlamaSpit(EntityType<? extends LlamaSpit> type, Level level) { super(type, level); }

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20184_();
        if (!moveAndHit()) return;
        v = v.m_82490_(0.99);
        if (!m_20068_()) v = v.m_82520_(0, -0.06, 0);
        m_20256_(v);
        // The 200-tick limit belongs to this stub; the game's spit is removed instead on entering
        // water or when its box holds no air.
        if (f_19797_ > 200) m_146870_();
    }

    @Override protected void m_5790_(EntityHitResult hit) {
        if (m_19749_() instanceof LivingEntity owner) hit.m_82443_().m_6469_(m_269291_().m_269299_(this, owner), 1.0f);
    }
    @Override protected void m_8060_(BlockHitResult hit) { if (!m_9236_().f_46443_) m_146870_(); }
    @Override protected void m_6532_(HitResult hit) { super.m_6532_(hit); if (!m_9236_().f_46443_) m_146870_(); }
    @Override protected void m_8097_() {}
}
