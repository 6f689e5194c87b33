/*
 * An item that also acts as a Curios curio: canEquipFromUse returns true for every slot and stack,
 * so using the item can equip it, and the tooltip method appends two translated lines, gold then
 * gray. The class overrides no other curio behaviour.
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

public class ShunShunWorkshopCharmItem extends Item implements ICurioItem {

    public ShunShunWorkshopCharmItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Lines go after whatever the list already holds; level and flag are ignored.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.shunshun_workshop_charm")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.shunshun_workshop_charm.flavor")
                .m_130940_(ChatFormatting.GRAY));
    }
}
