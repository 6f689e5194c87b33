/*
 * A Curios curio that can be equipped by using it and that shows two tooltip lines: an effect line
 * in red and a flavour line in gray. No behaviour beyond equipping and the tooltip is defined in
 * this class.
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

public class DeLaiWenCharmItem extends Item implements ICurioItem {

    public DeLaiWenCharmItem(Properties properties) {
        super(properties);
    }

    /**
     * Returning true for every slot context and stack lets using the item equip it without further
     * checks.
     */
    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.de_lai_wen_charm").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.de_lai_wen_charm.flavor").m_130940_(ChatFormatting.GRAY));
    }
}
