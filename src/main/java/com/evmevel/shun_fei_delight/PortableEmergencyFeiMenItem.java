/*
 * A Curios accessory that can be equipped from a right-click and shows a gold summary line and a
 * dark purple detail line. This class adds no worn behavior of its own.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 便携应急飞门 - Curios API 饰品
 */
public class PortableEmergencyFeiMenItem extends Item implements ICurioItem {
    /**
     * 3600 ticks is three minutes at 20 ticks per second. It is the same length the mini fei men
     * adds to game time for its cooldown.
     */
    public static final int COOLDOWN_TICKS = 3600; // 3分钟

    public PortableEmergencyFeiMenItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.portable_emergency_fei_men")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.portable_emergency_fei_men.detail")
                .m_130940_(ChatFormatting.DARK_PURPLE));
    }
}
