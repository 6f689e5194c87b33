/*
 * A throwable projectile that resolves every hit when level.f_46443_ is false. A living entity
 * other than its m_19749_ takes 20 damage and gets the f_19597_ effect for 100 ticks. The
 * projectile removes itself on any entity or block hit. m_6469_ returns false for every source.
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

/**
 * 投掷斧实体。
 */
public class ThrownAxeProjectile extends ThrowableProjectile {

    public ThrownAxeProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Builds with the registered THROWN_AXE type and sets the shooter, which m_19749_ later
     * returns for the owner check and the damage source.
     */
    public ThrownAxeProjectile(Level level, LivingEntity shooter) {
        super(EvmeVelDelightMod.THROWN_AXE.get(), shooter, level);
    }

    @Override
    protected void m_8097_() {
        // 投掷实体不需要额外同步数据
    }

    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_) {
            if (result.m_6662_() == HitResult.Type.ENTITY) {
                EntityHitResult entityResult = (EntityHitResult) result;
                // A hit on a non-living entity, or on the owner, deals nothing, but the projectile
                // still removes itself below.
                if (entityResult.m_82443_() instanceof LivingEntity target && entityResult.m_82443_() != this.m_19749_()) {
                    // 造成 10 爱心伤害
                    float damage = 20.0F;
                    target.m_6469_(target.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), damage);
                    // 短暂减速效果
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1, false, true));
                }
            }
            // Removal sits outside the entity checks, so any entity hit ends the projectile,
            // whether or not damage was dealt.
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
        return false;
    }
}
