/*
 * A harmful effect that, on ticks chosen by its amplifier, may make the entity cough. A cough
 * stops horizontal and upward motion, deals 2.5 damage, applies 4.0 to a player's food data and
 * plays a cough sound. All of this happens only on the server.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class YiGanEffect extends MobEffect {
    private static final int CHANCE = 4;

    public YiGanEffect() {
        super(MobEffectCategory.HARMFUL, 0x2F4F2F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().f_46443_) {
            // Each effect tick has a one-in-CHANCE (1 in 4) roll for a cough.
            if (entity.m_217043_().m_188503_(CHANCE) == 0) {
                // The x and z motion are zeroed, and y is kept only when it is negative, so a
                // falling entity keeps falling but cannot rise.
                entity.m_20334_(0, Math.min(0, entity.m_20184_().f_82480_), 0);

                entity.m_6469_(entity.m_269291_().m_269425_(), 2.5f);

                if (entity instanceof Player player) {
                    player.m_36324_().m_38703_(4.0f);
                }

                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    EvmeVelDelightMod.YI_GAN_COUGH_SOUND.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            }
        }
        super.m_6742_(entity, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Amplifier 0 gives 30, 1 gives 15, 2 gives 7, 3 gives 3 and 4 gives 1. Amplifiers 5
        // through 31 shift down to 0 and are clamped to 1, so the effect acts every tick.
        int tickInterval = 30 >> amplifier;
        if (tickInterval < 1) tickInterval = 1;
        // The effect acts on ticks where the remaining duration is a multiple of the interval.
        return duration % tickInterval == 0;
    }
}
