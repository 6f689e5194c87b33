/*
 * Makes a Curios accessory that can be equipped by using it, adds one gold tooltip line, and
 * offers a static isEquipped check for callers that must know whether the player wears one.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 剑来 - Curios 饰品。装备后可按键施放燕雀之光（YanQueZhiGuangPacket），其冷却即本物品的冷却。
 */
public class JianLaiItem extends Item implements ICurioItem {
    public JianLaiItem(Properties properties) {
        super(properties);
    }

    /**
     * Always true, so using the item from the hand can move it into a curio slot, as
     * AccessoriesTest's wearing helper relies on.
     */
    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    /**
     * Looks for a JianLaiItem among the player's equipped curios. False without a curios inventory.
     */
    public static boolean isEquipped(Player player) {
        // Matches by item class, so any JianLaiItem stack in any curio slot counts.
        return CuriosApi.getCuriosInventory(player).resolve()
                .map(inv -> inv.findFirstCurio(stack -> stack.m_41720_() instanceof JianLaiItem).isPresent())
                .orElse(false);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // One translated line, coloured gold, is added whatever the level or flag.
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.jian_lai").m_130940_(ChatFormatting.GOLD));
    }
}
