/*
 * Defines an eaten item that uses the hold-to-eat flow. m_7203_ starts using the item, m_8105_
 * sets the duration to 20 ticks, and m_5922_ runs when eating finishes. On the server it applies a
 * 200-tick effect and, for players, sets a random upward velocity. The stack then shrinks by one
 * unless a player ability flag is set.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class FeiBaTomatoItem extends Item {
    public FeiBaTomatoItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        if (!pLevel.f_46443_) {
            // Effect for 10 seconds (200 ticks)
            pLivingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0, false, true));
            
            // Launch the player upward with a random strength
            if (pLivingEntity instanceof Player player) {
                // addedY lies in [8, 10), so after halving, the vertical velocity is set to
                // between 4 and 5 while the horizontal components are kept.
                double addedY = 8.0 + player.m_217043_().m_188500_() * 2.0;
                player.m_20334_(player.m_20184_().f_82479_, addedY * 0.5, player.m_20184_().f_82481_);
                player.f_19864_ = true;
            }
        }

        // This runs on both sides, so the client's copy of the stack shrinks too. Non-player
        // entities never lose the item.
        if (pLivingEntity instanceof Player player && !player.m_150110_().f_35937_) {
            pStack.m_41774_(1);
        }

        return pStack;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 20; // 1 second to eat
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }
}
