/*
 * A Curios trinket that can be equipped by use and adds two tooltip lines. It overrides no tick or
 * equip hooks, so wearing it changes nothing within this class.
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
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The green main line comes first and the grey flavor line second, each built from a
        // translation key.
        tooltip.add(Component.m_237115_(
                "tooltip.shun_fei_delight.sandwich_charm")
            .m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237115_(
                "tooltip.shun_fei_delight.sandwich_charm.flavor")
            .m_130940_(ChatFormatting.GRAY));
    }
}
