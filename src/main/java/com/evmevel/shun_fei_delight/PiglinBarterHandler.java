/*
 * Turns giving a piglin a SHUN_FEI_SLICE in its off hand into an immediate barter. On the server,
 * the slice is removed and the piglin bartering loot table is rolled with the piglin as its
 * entity. Every resulting stack is dropped at the piglin, and a custom sound plays. It reacts to
 * equipment change events, so it fires whenever that event reports the slice arriving in the off
 * hand.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 猪灵副手拿到顺飞切片时，按猪灵以物易物战利品表掉落物品
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class PiglinBarterHandler {

    @SubscribeEvent
    public static void onPiglinEquip(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Piglin piglin)) return;

        // 检查猪灵是否在副手装备上了顺飞切片
        if (event.getSlot() == EquipmentSlot.OFFHAND && event.getTo().m_41720_() == EvmeVelDelightMod.SHUN_FEI_SLICE.get()) {
            if (!piglin.m_9236_().f_46443_) {
                // 清除猪灵的装备
                piglin.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);

                // 按猪灵以物易物战利品表掉落物品（模拟交易结果）
                LootTable lootTable = piglin.m_9236_().m_7654_().m_278653_().m_278676_(BuiltInLootTables.f_78738_);
                // The cast depends on the client check above. The builder passes the piglin in as
                // the entity parameter before resolving the parameter set.
                LootParams params = new LootParams.Builder((ServerLevel) piglin.m_9236_())
                        .m_287286_(LootContextParams.f_81455_, piglin)
                        .m_287235_(LootContextParamSets.f_81417_);

                List<ItemStack> loot = lootTable.m_287195_(params);
                for (ItemStack stack : loot) {
                    piglin.m_19983_(stack);
                }

                // 播放音效
                piglin.m_5496_(EvmeVelDelightMod.OH_ZHE_FEI_GE_A.get(), 1.0f, 1.0f);
            }
        }
    }
}
