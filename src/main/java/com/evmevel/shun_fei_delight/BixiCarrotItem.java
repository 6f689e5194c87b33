/*
 * Food item that, when eaten off the client, gives the eater two different effects picked at
 * random from a fixed list of fifteen. Each lasts 2400 ticks at amplifier 0. Any LivingEntity
 * qualifies, not only players.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BixiCarrotItem extends Item {

    /**
     * List.of makes this list unmodifiable, which is why each use copies it before removing picks.
     */
    private static final List<MobEffect> POSITIVE_EFFECTS = List.of(
            MobEffects.f_19596_,
            MobEffects.f_19598_,
            MobEffects.f_19600_,
            MobEffects.f_19603_,
            MobEffects.f_19605_,
            MobEffects.f_19606_,
            MobEffects.f_19607_,
            MobEffects.f_19608_,
            MobEffects.f_19609_,
            MobEffects.f_19611_,
            MobEffects.f_19601_,
            MobEffects.f_19617_,
            MobEffects.f_19618_,
            MobEffects.f_19621_,
            MobEffects.f_19591_
    );

    /**
     * One generator per item instance, shared by every use of this item.
     */
    private final Random random = new Random();

    public BixiCarrotItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            // Picks are removed from a fresh copy, so the two effects always differ. The pool
            // needs at least two entries, or the second nextInt would get a bound of 0 and throw.
            List<MobEffect> pool = new ArrayList<>(POSITIVE_EFFECTS);

            for (int i = 0; i < 2; i++) {
                // The first pass draws an index from 0–14. The chosen effect is removed, so the
                // second pass draws from the remaining 14.
                int idx = random.nextInt(pool.size());
                MobEffect effect = pool.remove(idx);
                // 2400 ticks is two minutes at 20 ticks per second, and amplifier 0 is level I.
                entity.m_7292_(new MobEffectInstance(effect, 2400, 0, false, true));
            }
        }
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.bixi_carrot")
                .m_130940_(ChatFormatting.GREEN));
    }
}
