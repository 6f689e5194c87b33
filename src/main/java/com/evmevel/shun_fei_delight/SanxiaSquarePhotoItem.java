/*
 * Defines a curio item that is always kept when its wearer dies. Whether it may be equipped is
 * decided entirely by ISpecialShunItem.canEquipCurio. Other code can call the static isWearing to
 * test whether an entity has it in any curio slot, and can read the two public tuning constants.
 * Its tooltip shows three translated lines and then the lines that RingGate adds.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 三峡广场的照片 —— 顺飞生存自定义专属饰品（curio），死亡时不掉落。
 */
public class SanxiaSquarePhotoItem extends Item implements ICurioItem, ISpecialShunItem {

    /**
     * Read by SevenShunHandler: the attack speed bonus at night, and the chance that a night hit
     * brings its debuffs.
     */
    public static final double NIGHT_ATTACK_SPEED_BONUS = 1.0;
    public static final float DEBUFF_CHANCE = 0.5F;

    public SanxiaSquarePhotoItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Equip permission depends only on the stack and the entity in the slot context; the slot
        // identifier is not consulted.
        return ISpecialShunItem.canEquipCurio(stack, slotContext.entity());
    }

    public static boolean isWearing(LivingEntity entity) {
        // Returns false when the entity has no curios inventory. Otherwise it returns true as soon
        // as any curio stack holds an instance of this class, and subclasses count too.
        return CuriosApi.getCuriosInventory(entity).resolve().map(inv ->
                inv.findFirstCurio(stack -> stack.m_41720_() instanceof SanxiaSquarePhotoItem).isPresent()
        ).orElse(false);
    }

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                       boolean recentlyHit, ItemStack stack) {
        // The item stays with its wearer no matter the damage source, the looting level or whether
        // the wearer was recently hit.
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world,
                                List<Component> tooltip, TooltipFlag flag) {
        // The base lines come first, then one gold line and two gray lines, and RingGate's
        // requirement lines (called with true) come last.
        super.m_7373_(stack, world, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.photo.line1")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.photo.line2")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.photo.line3")
                .m_130940_(ChatFormatting.GRAY));
        RingGate.appendRequirementTooltip(tooltip, true);
    }
}
