/*
 * A Curios ring of the YUANQIE tier of SaiZhaoItem, limited to one per stack and given EPIC
 * rarity. Equipping it must pass the special-item check before the parent's own rules. The ring
 * stays in its slot on death, and isWearing lets other code check any entity's curio slots for it.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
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
 * 远窃 - 赛昭
 * 死亡时始终保留；佩戴需满足特殊物品的装备条件
 */
public class YuanQieSaiZhaoItem extends SaiZhaoItem implements ICurioItem, ISpecialShunItem {

    public YuanQieSaiZhaoItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(),
              SaiZhaoTier.YUANQIE);
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // The special-item check runs first; the parent's rules run only if it passes.
        if (!ISpecialShunItem.canEquipCurio(stack, slotContext.entity())) {
            return false;
        }
        return super.canEquip(slotContext, stack);
    }

    public static boolean isWearing(LivingEntity entity) {
        // An entity without a Curios inventory resolves to an empty Optional and yields false. Any
        // curio slot holding this item counts.
        return CuriosApi.getCuriosInventory(entity)
                .resolve()
                .map(inv -> inv.findFirstCurio(stack -> stack.m_41720_() instanceof YuanQieSaiZhaoItem).isPresent())
                .orElse(false);
    }

    @Override
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        // The ring is kept on death whatever the damage source, looting level or recent hit.
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.yuanqie_sai_zhao.line1")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.yuanqie_sai_zhao.line2")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        // The RingGate requirement text goes after the parent's lines and the two lines above.
        RingGate.appendRequirementTooltip(tooltip, true);
    }
}
