/*
 * Curio accessory that can be equipped only while SevenShunRingItem.isWearing reports the ring on
 * the same entity, and that is always kept on death. It exposes isWearing and the two bonus
 * constants as public static members. Its tooltip ends with the requirement line from RingGate.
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
 * 红狐饰品 —— 通过 Curios 装备，需先佩戴七顺之忆。
 * <ul>
 *   <li>攻击力加成 {@value #ATTACK_DAMAGE_BONUS}，燕雀相关伤害提升到 {@value #BOOSTED_YAN_QUE_DAMAGE}。</li>
 *   <li>死亡不掉落，饰品始终保留。</li>
 * </ul>
 */
public class HongHuZhiZhiItem extends Item implements ICurioItem, ISpecialShunItem {

    public static final double ATTACK_DAMAGE_BONUS = 8.0D;
    public static final float  BOOSTED_YAN_QUE_DAMAGE = 12.0F;

    public HongHuZhiZhiItem() {
        // Stack size 1 and EPIC rarity are fixed in this constructor, so callers pass no
        // properties.
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Delegates to the shared gate, which ignores the stack and checks only whether the entity
        // wears the ring.
        return ISpecialShunItem.canEquipCurio(stack, slotContext.entity());
    }

    /**
     * Returns false when the entity has no curios inventory; otherwise true if any equipped
     * curio's item is a HongHuZhiZhiItem.
     */
    public static boolean isWearing(LivingEntity entity) {
        return CuriosApi.getCuriosInventory(entity).resolve()
            .map(inv -> inv.findFirstCurio(stack -> stack.m_41720_() instanceof HongHuZhiZhiItem).isPresent())
            .orElse(false);
    }

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                boolean recentlyHit, ItemStack stack) {
        // Kept regardless of damage source, looting level or whether the wearer was recently hit.
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.honghu.line1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.honghu.line2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.honghu.line3").m_130940_(ChatFormatting.GRAY));
        RingGate.appendRequirementTooltip(tooltip, true);
    }
}
