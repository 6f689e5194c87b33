/*
 * A Curios accessory that has no effect of its own in this class. It can be equipped straight from
 * a right-click and adds two lines to its tooltip.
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
 * 尼罗鳄鱼护身符 - Curios API 饰品
 */
public class NileCrocodileCharmItem extends Item implements ICurioItem {
    public NileCrocodileCharmItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Returning true for every slot context and stack lets a right-click move the charm into a
        // fitting Curios slot.
        return true; // 允许右键直接装备
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The aqua description line comes first, followed by the gray flavor line.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.nile_crocodile_charm")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.nile_crocodile_charm.flavor")
                .m_130940_(ChatFormatting.GRAY));
    }
}
