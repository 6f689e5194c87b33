/*
 * An item whose tooltip is at most one translated line, taken from the key given to its
 * constructor. The base tooltip method is never called, so no other lines are added. When the key
 * is null, the tooltip gets nothing from this method.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SevenSinCoreItem extends Item {
    private final String tooltipKey;

    public SevenSinCoreItem(String tooltipKey) {
        super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC).m_41486_());
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        if (this.tooltipKey != null) {
            tooltip.add(Component.m_237115_(this.tooltipKey));
        }
    }
}
