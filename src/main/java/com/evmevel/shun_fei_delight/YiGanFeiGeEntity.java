/*
 * A pig-based mob that is kept under the YI_GAN effect for as long as it lives. From time to time
 * it drops a SHUN_FEI_OU_TU_WU item, and it drops 1 to 3 more items when it dies. Its ticking and
 * its death drops run only on the server, and its attributes and a sound come from vanilla.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class YiGanFeiGeEntity extends Pig {
    private int vomitTimer = 0;

    public YiGanFeiGeEntity(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            vomitTimer++;
            // The threshold is rolled again on every tick, somewhere from 600 to 1199. So no drop
            // can come before the timer reaches 601, and one always comes by 1200, when the timer
            // is above any possible roll.
            if (vomitTimer > 600 + this.f_19796_.m_188503_(600)) {
                this.m_19983_(new ItemStack(EvmeVelDelightMod.SHUN_FEI_OU_TU_WU.get()));
                vomitTimer = 0;
            }
            // Re-applying a 200-tick effect every tick means it never runs out while the mob
            // lives. The two false flags keep it from being ambient and hide its particles.
            this.m_7292_(new MobEffectInstance(EvmeVelDelightMod.YI_GAN.get(), 200, 0, false, false));
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (!this.m_9236_().f_46443_) {
            // nextInt(3) yields 0 to 2, so the stack holds 1 to 3 items.
            int count = 1 + this.f_19796_.m_188503_(3);
            this.m_19983_(new ItemStack(Items.f_42583_, count));
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12235_;
    }

    /**
     * The mob gets exactly the attributes of a vanilla pig.
     */
    public static AttributeSupplier.Builder m_29503_() {
        return Pig.m_29503_();
    }
}
