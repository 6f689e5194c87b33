/*
 * A thrown vial that acts when it hits something on the server. It plays a sound and first applies
 * the direct-hit result to any entity it struck. It then gives poison and YI_GAN to every living
 * entity within 3 blocks except its owner. Last, it sends entity event 3 and removes itself. A
 * direct hit converts villagers, pigs and horses to other entity types, while any other living
 * entity gets stronger and longer effects.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class YiGanVialProjectile extends ThrowableItemProjectile {

    public YiGanVialProjectile(Level level, Player player) {
        // The throwing player becomes the owner, which the area step below leaves out.
        super(EvmeVelDelightMod.YI_GAN_VIAL_PROJECTILE.get(), player, level);
    }

    public YiGanVialProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item m_7881_() {
        // This is the item the flying projectile shows as.
        return EvmeVelDelightMod.CORPSE_YI_GAN_VIAL.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // 直接命中：对实体造成效果
            if (result.m_6662_() == HitResult.Type.ENTITY) {
                EntityHitResult entityHit = (EntityHitResult) result;
                Entity hitEntity = entityHit.m_82443_();

                if (hitEntity instanceof Villager villager) {
                    ZombieVillager zombieVillager = villager.m_21406_(EntityType.f_20530_, false);
                    // The conversion can return null, and then nothing is copied.
                    if (zombieVillager != null) {
                        // Three values are copied from the villager onto the new zombie villager.
                        zombieVillager.m_34375_(villager.m_7141_());
                        zombieVillager.m_34411_(villager.m_6616_().m_45388_());
                        zombieVillager.m_34373_(villager.m_7809_());
                    }
                } else if (hitEntity instanceof Pig pig) {
                    // For pigs and horses the result of the conversion is not used.
                    pig.m_21406_(EntityType.f_20531_, false);
                } else if (hitEntity instanceof Horse horse) {
                    horse.m_21406_(EntityType.f_20525_, false);
                } else if (hitEntity instanceof LivingEntity living) {
                    // A direct hit gives 200 ticks at amplifier 1, plus 3600 ticks of YI_GAN,
                    // against 100 ticks and 2400 ticks in the area step.
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1, false, true));
                    living.m_7292_(new MobEffectInstance(EvmeVelDelightMod.YI_GAN.get(), 3600, 0, false, true));
                }
            }

            // AOE：范围内实体（投掷者除外）获得中毒和疫感
            this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(3.0))
                    .forEach(entity -> {
                        if (entity != this.m_19749_()) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true));
                            entity.m_7292_(new MobEffectInstance(EvmeVelDelightMod.YI_GAN.get(), 2400, 0, false, true));
                        }
                    });

            // The event is sent before discard, while the entity is still in the level.
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }
}
