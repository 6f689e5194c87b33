/*
 * Defines a thrown projectile that, when level.f_46443_ is false, deals a fixed 40 damage plus two
 * 200-tick effects to the first living entity it hits other than its owner. It then removes
 * itself. Any hit, whether on an entity, the owner or a block, ends the projectile, and it ignores
 * incoming damage.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class GiantThrownAxeProjectile extends ThrowableProjectile {
    public GiantThrownAxeProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Used when throwing: binds the registered GIANT_THROWN_AXE type and records the owner, who is
     * excluded from damage and used as the attacker in the damage source.
     */
    public GiantThrownAxeProjectile(Level level, LivingEntity owner) {
        super(EvmeVelDelightMod.GIANT_THROWN_AXE.get(), owner, level);
    }

    @Override protected void m_8097_() {}

    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_) {
            if (result.m_6662_() == HitResult.Type.ENTITY) {
                EntityHitResult entityHit = (EntityHitResult) result;
                if (entityHit.m_82443_() instanceof LivingEntity living && entityHit.m_82443_() != this.m_19749_()) {
                    // 伤害设置为40
                    float damage = 40f;
                    // The owner is cast to LivingEntity so it can be passed with this projectile
                    // to build the damage source.
                    living.m_6469_(living.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), damage);
                    // 附加效果：缓慢（持续10秒）和虚弱（持续10秒）
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2, false, true));
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1, false, true));
                }
            }
            // 命中后消失（不返回）
            this.m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false makes every hit against the projectile have no effect.
        return false;
    }
}
