/*
 * Listens for projectile impacts and acts only on llama spit, on the server, whose owner is an
 * XiaoAiEntity. When such spit hits a living entity other than the shooter or the shooter's owner,
 * it deals 6 damage credited to the shooter. It then runs the on-hit effect of each installed card
 * and plays a sound. Cards 1, 3 and 4 have no case here; they act inside XiaoAiEntity.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LlamaSpit;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class XiaoAiSpitHandler {
    
    @SubscribeEvent
    public static void onSpitImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof LlamaSpit spit)) return;
        // Damage and effects are applied on the server only.
        if (spit.m_9236_().f_46443_) return;
        
        // 检查是否是小艾发射的口水
        Entity owner = spit.m_19749_();
        // Spit from real llamas or any other source is left untouched.
        if (!(owner instanceof XiaoAiEntity xiaoAi)) return;
        
        // 检查是否命中生物
        if (event.getRayTraceResult().m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) event.getRayTraceResult();
            if (entityHit.m_82443_() instanceof LivingEntity target) {
                // 不攻击小艾和主人
                if (target == xiaoAi || target == xiaoAi.m_269323_()) return;
                
                // 造成伤害
                target.m_6469_(target.m_269291_().m_269333_(xiaoAi), 6.0f);
                
                // 应用升级效果
                int[] upgrades = xiaoAi.getUpgradeSlots();
                // Each slot is handled on its own, so a card placed in two slots runs its case
                // twice.
                for (int cardId : upgrades) {
                    if (cardId <= 0) continue;
                    switch (cardId) {
                        case 2 -> target.m_20254_(5); // 高温口水
                        case 5 -> {
                            // 击退效果 - 沿远离小艾的方向击退
                            double dx = target.m_20185_() - xiaoAi.m_20185_();
                            double dz = target.m_20189_() - xiaoAi.m_20189_();
                            double dist = Math.sqrt(dx * dx + dz * dz);
                            // The check avoids dividing by a near-zero length when the target
                            // stands almost straight above or below. Example: dx 3 and dz 4 give
                            // dist 5 and a push of (0.9, 0.3, 1.2).
                            if (dist > 0.01) {
                                target.m_5997_(dx / dist * 1.5, 0.3, dz / dist * 1.5);
                                target.f_19864_ = true; // 标记速度变化
                            }
                        }
                        case 6 -> {
                            // Both effects last 100 ticks at amplifier 1, which is level II, with
                            // their particles shown.
                            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1, false, true));
                            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1, false, true));
                        }
                    }
                }
                
                // 播放音效
                xiaoAi.m_5496_(SoundEvents.f_12388_, 0.5F, 1.0F);
            }
        }
    }
}
