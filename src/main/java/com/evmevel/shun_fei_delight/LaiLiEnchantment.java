/*
 * A main-hand weapon enchantment with at most three levels; its helper puts TUMMY_PAIN on a target
 * for longer and stronger at higher levels.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LaiLiEnchantment extends Enchantment {

    protected LaiLiEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 costs 10 and each further level adds 8, so level 3 costs 26.
        return 10 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return super.m_6183_(level) + 50;
    }


    public void applyTummyPain(LivingEntity target, int level) {
        // Lasts 60 plus 20 per level ticks with amplifier level minus one; level 2 gives 100 ticks
        // at amplifier 1.
        target.m_7292_(new MobEffectInstance(EvmeVelDelightMod.TUMMY_PAIN.get(), 60 + level * 20, level - 1));
    }
}
