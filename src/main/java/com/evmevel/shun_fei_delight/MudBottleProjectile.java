/*
 * A thrown mud bottle. When it hits a living entity, the server deals 2 damage from a source built
 * from the projectile and its owner, and adds a 100-tick effect. Any hit then plays a break sound
 * and removes the projectile on the server. The item it shows is MUD_BOTTLE.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * 泥水瓶投掷物
 */
public class MudBottleProjectile extends ThrowableItemProjectile {

    /**
     * Takes the entity type as given. The other two constructors fix it to MUD_BOTTLE_PROJECTILE,
     * one spawning from a thrower and one at a point.
     */
    public MudBottleProjectile(EntityType<? extends MudBottleProjectile> type, Level level) {
        super(type, level);
    }

    public MudBottleProjectile(Level level, LivingEntity shooter) {
        super(EvmeVelDelightMod.MUD_BOTTLE_PROJECTILE.get(), shooter, level);
    }

    public MudBottleProjectile(Level level, double x, double y, double z) {
        super(EvmeVelDelightMod.MUD_BOTTLE_PROJECTILE.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return EvmeVelDelightMod.MUD_BOTTLE.get();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage and the effect happen only on the server; the client side runs just the parent
        // hit logic.
        if (!this.m_9236_().f_46443_) {
            Entity entity = result.m_82443_();
            if (entity instanceof LivingEntity livingEntity) {
                // 造成少量伤害并短暂失明
                livingEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 2.0f);
                // 100 ticks is five seconds at 20 ticks per second. Amplifier 0 is the first
                // level, and the last flag keeps the effect's particles visible.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, true));
            }
        }
        // The break sound and removal come once, from m_6532_, which calls this method first.
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // 破碎音效
            playBreakSound();
            this.m_146870_();
        }
    }

    private void playBreakSound() {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0f, 1.0f);
    }
}
