/*
 * Defines an item that, when a server player finishes using it, grants a 100-tick effect at
 * amplifier 4. It also writes a deadline into that player's persistent data under the public
 * EXPLODE_TIME_KEY. Handling from the base Item class still runs afterwards, and the tooltip adds
 * two translated lines in red shades.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FeiBangFanQieItem extends Item {
    public static final String EXPLODE_TIME_KEY = "fei_bang_explode_time";

    public FeiBangFanQieItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Client calls and non-player users get only the base handling, so no deadline is ever
        // written for them.
        if (!pLevel.f_46443_ && pLivingEntity instanceof ServerPlayer player) {
            // Level 5 effect for 5 seconds (100 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 4, false, true));
            
            // Set the explosion time: current game time + 60 ticks
            // Stored as an absolute game time, not a countdown: eaten at 1000 writes 1060. Eating
            // again overwrites the earlier deadline.
            player.getPersistentData().m_128356_(EXPLODE_TIME_KEY, pLevel.m_46467_() + 60);
        }
        // Hands the rest of the finish-using handling to Item and returns whatever stack it gives
        // back.
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.shun_fei_delight.fei_bang_fan_qie").m_130940_(ChatFormatting.RED));
        pTooltipComponents.add(Component.m_237115_("tooltip.shun_fei_delight.fei_bang_fan_qie.detail").m_130940_(ChatFormatting.DARK_RED));
    }
}
