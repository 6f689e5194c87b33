/*
 * A consumable item that, when a server player finishes using it, applies a 30-second effect at
 * amplifier 0 before the normal finish-using logic, and shows a gold translated tooltip.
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

/**
 * 菲巴·废羌：食用后给玩家施加 30 秒药水效果
 */
public class FeiBaFenQieItem extends Item {
    public FeiBaFenQieItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only server players get the effect; on the client, or for any other entity, only the
        // inherited result applies.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // 30秒 = 600 tick
            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 600, 0, false, true));
        }
        // The inherited call does the usual consumption, and its stack is returned unchanged.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.fei_ba_fen_qie").m_130940_(ChatFormatting.GOLD));
    }
}
