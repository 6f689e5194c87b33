/*
 * A Curios trinket in seven tiers. Each instance is bound to one SaiZhaoTier, whose armor value
 * and eat-speed percent are read here and in SaiZhaoHandler. Equipping adds an additive armor
 * modifier under a fixed UUID, and unequipping removes it. canEquip refuses while any SaiZhaoItem
 * sits in an equipped slot. The tooltip lists armor and speed, then one line per extra effect the
 * tier reaches.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * 燊罩：7 tier 饰品，每 tier 提供护甲值与进食加速，较高 tier 附带额外效果。
 *
 * 各 tier 额外效果（高 tier 继承低 tier）：
 *   - 黄金：吃腐肉后清除饥饿效果
 *   - 钻石：移除中毒
 *   - 下界合金：进食时饱和度额外增加 0.5
 *   - 毕昔：进食回复 1 点血量
 */
public class SaiZhaoItem extends Item implements ICurioItem {

    /**
     * One id is shared by every tier. onEquip removes any existing modifier with this id before
     * adding, and onUnequip removes by the same id, so a player carries at most one SaiZhao armor
     * modifier.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    private final SaiZhaoTier tier;

    public SaiZhaoItem(Properties properties, SaiZhaoTier tier) {
        // The stack size is forced to 1, whatever the passed Properties say.
        super(properties.m_41487_(1));
        this.tier = tier;
    }

    public SaiZhaoTier getTier() {
        return tier;
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // 饰品栏中已装备任一燊罩时，不能再装备其他燊罩
        Optional<ICuriosItemHandler> curios = CuriosApi.getCuriosInventory(slotContext.entity()).resolve();
        // Without a Curios inventory, equipping is allowed.
        if (curios.isEmpty()) return true;
        IItemHandlerModifiable equipped = curios.get().getEquippedCurios();
        // Every equipped slot is scanned, and a SaiZhaoItem of any tier blocks equipping.
        for (int i = 0; i < equipped.getSlots(); i++) {
            if (equipped.getStackInSlot(i).m_41720_() instanceof SaiZhaoItem) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {
        // 应用护甲属性
        if (slotContext.entity() instanceof Player player) {
            AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_);
            if (armorAttr != null) {
                // Removing first means that a repeated equip leaves a single modifier at this
                // tier's value.
                armorAttr.m_22120_(ARMOR_MODIFIER_UUID);
                // ADDITION adds tier.armor directly; for example, DIAMOND adds 4.0.
                armorAttr.m_22125_(new AttributeModifier(
                    ARMOR_MODIFIER_UUID, "Sai Zhao armor bonus",
                    tier.armor, AttributeModifier.Operation.ADDITION
                ));
            }
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        // 移除护甲属性
        if (slotContext.entity() instanceof Player player) {
            AttributeInstance armorAttr = player.m_21051_(Attributes.f_22284_);
            if (armorAttr != null) {
                // The modifier is removed by id only, whichever tier added it.
                armorAttr.m_22120_(ARMOR_MODIFIER_UUID);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        // Armor is shown to one decimal, so GOLD shows 2.5 and LEATHER 1.0. Speed passes the raw
        // percent.
        tooltip.add(Component.m_237110_("tooltip.shun_fei_delight.sai_zhao.armor",
                String.format("%.1f", tier.armor))
            .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237110_("tooltip.shun_fei_delight.sai_zhao.speed",
                tier.eatSpeedPercent)
            .m_130940_(ChatFormatting.YELLOW));
        // The four thresholds match SaiZhaoHandler.onItemUseFinish, so the tooltip lists exactly
        // the effects that handler applies for this tier.
        if (tier.ordinal() >= SaiZhaoTier.GOLD.ordinal()) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.sai_zhao.rotten_flesh")
                .m_130940_(ChatFormatting.GREEN));
        }
        if (tier.ordinal() >= SaiZhaoTier.DIAMOND.ordinal()) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.sai_zhao.no_poison")
                .m_130940_(ChatFormatting.GREEN));
        }
        if (tier.ordinal() >= SaiZhaoTier.NETHERITE.ordinal()) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.sai_zhao.saturation")
                .m_130940_(ChatFormatting.GOLD));
        }
        if (tier.ordinal() >= SaiZhaoTier.BIXI.ordinal()) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.sai_zhao.health")
                .m_130940_(ChatFormatting.RED));
        }
    }

    /**
     * 燊罩等级。<br>
     * 护甲值：皮革 1 -> 铁 2 -> 黄金 2.5 -> 钻石 4 -> 下界合金 5 -> 毕昔 6 -> 原切 7<br>
     * 进食时间缩短：皮革 10% -> 铁 20% -> 黄金 30% -> 钻石 40% -> 下界合金 50% -> 毕昔 60% -> 原切 70%
     */
    public enum SaiZhaoTier {
        /**
         * Declaration order is the ranking used by every ordinal comparison. Inserting a tier
         * mid-list would shift which effects the later tiers receive.
         */
        LEATHER(1.0f, 10),
        IRON(2.0f, 20),
        GOLD(2.5f, 30),
        DIAMOND(4.0f, 40),
        NETHERITE(5.0f, 50),
        BIXI(6.0f, 60),
        YUANQIE(7.0f, 70);

        public final float armor;
        /**
         * This is the share of use time removed: 70 leaves 30 percent of the original duration.
         */
        public final int eatSpeedPercent;

        SaiZhaoTier(float armor, int eatSpeedPercent) {
            this.armor = armor;
            this.eatSpeedPercent = eatSpeedPercent;
        }
    }
}
