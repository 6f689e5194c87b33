/*
 * Defines a single-stack, epic-rarity Curios accessory that stays with its wearer on death and can
 * only be equipped when ISpecialShunItem.canEquipCurio allows it. The static isWearing check lets
 * other code ask whether an entity wears one in any Curios slot. The tooltip adds two translated
 * lines and then RingGate's requirement text.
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
 * JiuShunShuHeadpieceItem — 九顺树头饰
 *
 * Curios 饰品，死亡时始终保留。
 */
public class JiuShunShuHeadpieceItem extends Item implements ICurioItem, ISpecialShunItem
{
    public static final float SLICE_DROP_CHANCE = 0.10F;  // 10% 掉落概率

    public JiuShunShuHeadpieceItem()
    {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack)
    {
        // The equip rules come from the shared interface helper, so this item adds no checks of
        // its own.
        return ISpecialShunItem.canEquipCurio(stack, slotContext.entity());
    }

    // ──── 辅助方法 ────

    public static boolean isWearing(LivingEntity entity)
    {
        // Gives false when the entity has no Curios inventory; otherwise gives true if any
        // equipped curio's item is this class or a subclass, whatever the slot.
        return CuriosApi.getCuriosInventory(entity).resolve()
                .map(inv -> inv.findFirstCurio(s -> s.m_41720_() instanceof JiuShunShuHeadpieceItem).isPresent())
                .orElse(false);
    }

    // ──── Curios 接口：掉落 ────

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel,
                                        boolean recentlyHit, ItemStack stack)
    {
        // Returned for every damage source, looting level and hit state, so Curios keeps the item
        // whatever killed the wearer.
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    // ──── Tooltip ────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
    {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.headpiece.line1")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.headpiece.line2")
                .m_130940_(ChatFormatting.GRAY));

        RingGate.appendRequirementTooltip(tooltip, true);
    }
}
