/*
 * Defines the charm item that can be worn in a Curios slot and otherwise only supplies two tooltip
 * lines. Its effects come from CharmHandler, which finds it in the player's curios to add 20 max
 * health and to raise damage dealt while m_20096_ holds.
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

public class AfricanElephantCharmItem extends Item implements ICurioItem {

    public AfricanElephantCharmItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Returning true for every slot context and stack lets the charm be put on by using it.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.african_elephant_charm").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.african_elephant_charm.flavor").m_130940_(ChatFormatting.GRAY));
    }
}
