/*
 * Food item whose eating, on the server and for ServerPlayer only, applies effect f_19617_ and
 * turns on the f_35936_ and f_35935_ ability flags. It records when that flight window ends in the
 * player's persistent data. A non-player entity or the client gets only the base item's handling.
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

public class BixiAppleItem extends Item {

    public BixiAppleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Both guards must pass before anything is applied. The effect lasts 1200 ticks at
        // amplifier 9, which is level 10, and the duration matches the flight window stored below.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // 给 60 秒（1200 tick）伤害吸收效果
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1200, 9, false, true));

            // 原本不能飞行时，开启飞行
            if (!player.m_150110_().f_35936_) {
                // The flags are changed only when f_35936_ was false, so a player who already had
                // it keeps their current f_35935_ state. The end tick is written either way, as
                // m_46467_ plus 1200: an apple eaten at 50000 stores 51200, and a second apple
                // overwrites the earlier value.
                player.m_150110_().f_35936_ = true;
                player.m_150110_().f_35935_ = true; // 直接进入飞行状态
                player.m_6885_();
            }

            // 记录飞行的结束时间
            player.getPersistentData().m_128356_("bixi_apple_fly_end", level.m_46467_() + 1200);
        }

        // Whatever the base implementation returns is the result, so stack handling stays with the
        // parent after the custom effects.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.bixi_apple")
                .m_130940_(ChatFormatting.GREEN));
    }
}
