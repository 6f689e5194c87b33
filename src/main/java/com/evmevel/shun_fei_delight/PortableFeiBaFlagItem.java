/*
 * A Curios trinket that grants flight while worn and not worn out, and spends durability while it
 * does. curioTick does nothing unless the wearer is a ServerPlayer and the stack is not exhausted.
 * It then turns on flight if it is off and writes has_portable_flag into the player's persistent
 * data. Once every 20 game ticks it takes one point of durability, unless another flight-source
 * tag is present. onUnequip clears that flag, and withdraws flight only when no other source
 * applies and f_35937_ is false. The durability limit is fixed at 500, and the tooltip shows how
 * much remains.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 便携式飞把旗子（Curios 饰品）：
 * 佩戴在饰品栏且耐久未耗尽时赋予飞行能力，耐久为 500。
 *
 * 耐久消耗规则：
 *   - 飞行时每秒消耗 1 点
 *   - 存在其他飞行来源时不消耗
 *
 * 飞行来源标记：
 *   has_portable_flag        便携式旗子标记（本饰品）
 *   near_fei_ba_flag         飞把旗子附近标记
 *   evmevel_fly_end          顺飞时限
 *   bixi_apple_fly_end       毕昔苹果时限
 */
public class PortableFeiBaFlagItem extends Item implements ICurioItem {

    public PortableFeiBaFlagItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Only server players are handled, so abilities and persistent data change on the server
        // side alone. A stack whose m_41773_ has reached m_41776_ is exhausted: it grants nothing
        // and spends nothing.
        if (!(slotContext.entity() instanceof ServerPlayer player)) return;
        if (stack.m_41773_() >= stack.m_41776_()) return;

        // 给予飞行能力
        if (!player.m_150110_().f_35936_) {
            player.m_150110_().f_35936_ = true;
            player.m_150110_().f_35935_ = true;
            player.m_6885_();
        }
        // 标记玩家正佩戴便携旗子
        player.getPersistentData().m_128379_("has_portable_flag", true);

        // 每秒消耗 1 点耐久（飞把旗子附近或有顺飞/毕昔苹果时限时不消耗）
        if (player.m_150110_().f_35935_ && player.m_9236_().m_46467_() % 20L == 0L) {
            // The same three tags, read the same way, decide "other source" in onUnequip. The
            // spending rule and the removal rule therefore agree on what counts.
            boolean hasOtherSource = player.getPersistentData().m_128441_("evmevel_fly_end")
                    || player.getPersistentData().m_128441_("bixi_apple_fly_end")
                    || player.getPersistentData().m_128471_("near_fei_ba_flag");
            if (!hasOtherSource) {
                stack.m_220157_(1, player.m_217043_(), player);
            }
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (!(slotContext.entity() instanceof ServerPlayer player)) return;
        // A durability drop leaves the flag itself in the slot: no unequip, unless it is now
        // exhausted and so grants nothing more.
        if (newStack.m_150930_(this) && newStack.m_41773_() < newStack.m_41776_()) return;

        // This is stored as false rather than removed. It is not one of the tags checked just
        // below, so it never keeps flight alive on its own.
        player.getPersistentData().m_128379_("has_portable_flag", false);

        // 如果没有其他飞行来源，移除飞行能力
        boolean hasOther = player.getPersistentData().m_128471_("near_fei_ba_flag")
                || player.getPersistentData().m_128441_("evmevel_fly_end")
                || player.getPersistentData().m_128441_("bixi_apple_fly_end");
        // Flight is withdrawn only if no other source applies and f_35937_ is false. A player with
        // f_35937_ set keeps flight after removing the flag.
        if (!hasOther && !player.m_150110_().f_35937_) {
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_();
        }
    }

    // ========== 耐久 ==========

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        // 可用指定材料修复耐久
        return repairCandidate.m_150930_(Items.f_42714_);
    }

    /**
     * isDamageable is always true and the maximum is fixed at 500, whatever Properties the
     * constructor received.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return 500;
    }

    // ========== Tooltip ==========

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        // Remaining is m_41776_ minus m_41773_. For example, values of 500 and 120 give 380, shown
        // as 380 of 500 in the durability line below.
        int remaining = stack.m_41776_() - stack.m_41773_();
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.portable_fei_ba_flag")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.portable_fei_ba_flag.detail")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237110_("tooltip.shun_fei_delight.portable_fei_ba_flag.durability",
                        remaining, stack.m_41776_())
                .m_130940_(ChatFormatting.GRAY));
    }
}
