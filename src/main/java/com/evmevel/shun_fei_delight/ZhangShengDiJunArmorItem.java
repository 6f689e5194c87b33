/*
 * One armor item class serves all four pieces of a set, and each instance is told apart by its
 * armor type. The tooltip adds a set line plus one line for the piece. A nested Forge event
 * subscriber gives each piece its bonus: the chestplate removes two effects, the leggings keep a
 * buff running, the helmet speeds up using some items and the boots cancel knockback. Each handler
 * reads the player's equipment on every event and stores no state.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * 掌勺帝君盔甲
 * 胸甲：清除负面效果
 * 护腿：持续增益效果
 * 头盔：食用速度加快（每tick额外减少1tick使用时间）
 * 靴子：免击退
 */
public class ZhangShengDiJunArmorItem extends ArmorItem {

    public ZhangShengDiJunArmorItem(ArmorItem.Type type, Properties properties) {
        super(EvmeVelDelightMod.ZHANG_SHENG_ARMOR, type, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The parent's tooltip is not called, so only these lines are shown.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.zhang_sheng_armor")
                .m_130940_(ChatFormatting.GOLD));

        // The armor type picks which piece line is added after the set line.
        Type type = this.m_266204_();
        if (type == Type.HELMET) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.zhang_sheng_helmet")
                    .m_130940_(ChatFormatting.YELLOW));
        } else if (type == Type.CHESTPLATE) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.zhang_sheng_chestplate")
                    .m_130940_(ChatFormatting.YELLOW));
        } else if (type == Type.LEGGINGS) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.zhang_sheng_leggings")
                    .m_130940_(ChatFormatting.YELLOW));
        } else if (type == Type.BOOTS) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.zhang_sheng_boots")
                    .m_130940_(ChatFormatting.YELLOW));
        }
    }

    /**
     * 盔甲效果事件处理
     */
    @Mod.EventBusSubscriber(modid = "shun_fei_delight")
    public static class ArmorEffectHandler {

        /**
         * 玩家tick - 检查各部位盔甲效果
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            // Only players get the bonuses, and the client side returns early, so effect changes
            // happen only on the server.
            if (!(event.getEntity() instanceof Player player)) return;
            if (player.m_9236_().f_46443_) return;

            // The instanceof test and the type test together grant a bonus only when the matching
            // piece is in its own slot.
            boolean hasChestplate = player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ZhangShengDiJunArmorItem armor && armor.m_266204_() == Type.CHESTPLATE;
            boolean hasLeggings = player.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof ZhangShengDiJunArmorItem armor && armor.m_266204_() == Type.LEGGINGS;

            // 胸甲：每tick清除两种负面效果
            if (hasChestplate) {
                // The two effects are removed on every tick, so one gained while the chestplate is
                // worn lasts at most one tick.
                player.m_21195_(MobEffects.f_19614_);
                player.m_21195_(MobEffects.f_19615_);
            }

            // 护腿：每tick刷新增益效果（40tick，放大等级1）
            if (hasLeggings) {
                // The 40-tick effect is refreshed on every tick, so it lasts while the leggings
                // are worn and ends within 40 ticks after they come off.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 1, false, false, true));
            }
        }

        /**
         * 头盔效果：加快食用速度
         */
        @SubscribeEvent
        public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
            // This handler has no side check, so it runs on both client and server.
            if (!(event.getEntity() instanceof Player player)) return;

            boolean hasHelmet = player.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ZhangShengDiJunArmorItem armor && armor.m_266204_() == Type.HELMET;
            if (!hasHelmet) return;

            // 每tick减少1个duration（加快食用）
            if (event.getItem().m_41720_().m_41472_()) {
                // Each use tick removes one extra tick, so a 32-tick item finishes in about 16
                // ticks. It stops at 1, so an odd count still lands on 0 and the use ends.
                event.setDuration(Math.max(1, event.getDuration() - 1));
            }
        }

        /**
         * 靴子效果：免疫击退
         */
        @SubscribeEvent
        public static void onKnockBack(LivingKnockBackEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;

            boolean hasBoots = player.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof ZhangShengDiJunArmorItem armor && armor.m_266204_() == Type.BOOTS;
            if (hasBoots) {
                // Cancelling the event stops the knockback whatever its source.
                event.setCanceled(true);
            }
        }
    }
}
