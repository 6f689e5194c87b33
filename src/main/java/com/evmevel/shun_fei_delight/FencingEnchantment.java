/*
 * Main-hand enchantment that goes up to level 5 and can be applied to swords, axes, pickaxes,
 * shovels, hoes and books. FencingEnchantmentHandler reads its level to apply the effect.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FencingEnchantment extends Enchantment {

    protected FencingEnchantment() {
        super(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public int m_6183_(int level) {
        // The cost rises by 8 per level and the window is 50 wide, so level 1 spans 5 to 55 and
        // level 5 spans 37 to 87.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 50;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem
                || stack.m_41720_() instanceof AxeItem
                || stack.m_41720_() instanceof PickaxeItem
                || stack.m_41720_() instanceof ShovelItem
                || stack.m_41720_() instanceof HoeItem;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
}
