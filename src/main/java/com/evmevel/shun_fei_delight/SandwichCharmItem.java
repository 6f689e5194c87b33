package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 三明治护身符（Curios 饰品）
 * <p>
 * 本饰品本身只提供提示文本，可右键装备。
 */
public class SandwichCharmItem extends Item implements ICurioItem {

    public SandwichCharmItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Right-click use equips it into a curio slot; this class adds no tick or equip behaviour.
        return true;
    }

    @Override
    public void m_7373_(net.minecraft.world.item.ItemStack stack,
            @org.jetbrains.annotations.Nullable net.minecraft.world.level.Level level,
            java.util.List<net.minecraft.network.chat.Component> tooltip,
            net.minecraft.world.item.TooltipFlag flag) {
        // Two lines are always added in this order: the description in green, then the flavor text
        // in gray.
        tooltip.add(net.minecraft.network.chat.Component.m_237115_(
                "tooltip.shun_fei_delight.sandwich_charm")
            .m_130940_(net.minecraft.ChatFormatting.GREEN));
        tooltip.add(net.minecraft.network.chat.Component.m_237115_(
                "tooltip.shun_fei_delight.sandwich_charm.flavor")
            .m_130940_(net.minecraft.ChatFormatting.GRAY));
    }
}
