/*
 * A harmful effect with colour 0xAA6633. m_6584_ decides which ticks trigger, and m_6742_ then
 * does the work. When level.f_46443_ is false, it deals 1 + amplifier damage, plays TUMMY_HURT at
 * a player's position, and applies a 60-tick f_19604_ effect.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * 肚子疼效果：
 * 周期性造成魔法伤害并附加反胃，玩家还会听到肚子疼音效。
 */
public class TummyPainEffect extends MobEffect {

    public TummyPainEffect() {
        super(MobEffectCategory.HARMFUL, 0xAA6633);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().f_46443_) {
            // 持续造成少量伤害并产生副作用
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F + amplifier);

            if (entity instanceof Player player) {
                // Through the level with no one left out, so the player hears it too.
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        EvmeVelDelightMod.TUMMY_HURT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }

            // 反胃效果
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
        }
        // The super call runs on both sides, after the server-only work.
        super.m_6742_(entity, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 效果越强，影响频率越高
        int tickInterval = 40 >> amplifier; // 基础间隔 40 tick，每级减半
        if (tickInterval < 1) tickInterval = 1;
        // Triggers when the remaining duration is a multiple of the interval. With interval 20,
        // that is durations 100, 80, 60 and so on.
        return duration % tickInterval == 0;
    }
}
