/*
 * A worn Curios accessory that makes hostile mobs near a server-side player wearer glow. curioTick
 * fires every 20 game ticks while the stack is worn. It collects living Enemy instances around the
 * wearer and gives each a short glowing effect. The tooltip adds a gold line and a green line.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * OBS饰品 - Curios API 饰品
 * 每秒对半径24格内的敌对生物施加发光效果
 */
public class OBSItem extends Item implements ICurioItem {
    /**
     * The range is added to each side of the wearer's bounding box, so the search area is a box,
     * not a sphere. A mob near a corner can be more than 24 blocks away and still glow.
     */
    private static final double RANGE = 24.0;
    /**
     * This is three times the interval, so an effect refreshed every 20 ticks never runs out while
     * the mob stays in range. It lasts up to 60 ticks after the last refresh.
     */
    private static final int GLOW_DURATION = 60; // 3秒
    private static final int TICK_INTERVAL = 20; // 每秒触发一次

    public OBSItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (!(slotContext.entity() instanceof ServerPlayer player)) return;

        // Gating on game time rather than a per-item counter means every worn OBS fires on the
        // same ticks. Time 40 fires, while times 41 through 59 return early.
        ServerLevel level = player.m_284548_();

        // 每20tick（1秒）触发一次
        if (level.m_46467_() % TICK_INTERVAL != 0) return;

        // 获取范围内的敌对生物
        AABB aabb = player.m_20191_().m_82400_(RANGE);

        List<LivingEntity> nearbyEntities = level.m_6443_(
                LivingEntity.class,
                aabb,
                entity -> entity instanceof Enemy && entity.m_6084_() && entity != player
        );

        // 给所有敌对生物施加发光效果
        for (LivingEntity entity : nearbyEntities) {
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19619_,
                    GLOW_DURATION,
                    0,
                    false,
                    false
            ));
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.obs").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.obs.detail").m_130940_(ChatFormatting.GREEN));
    }
}
