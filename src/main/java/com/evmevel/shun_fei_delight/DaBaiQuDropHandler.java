/*
 * Zombie deaths can drop one DA_BAI_QU item. onEntityDeath runs for every living death and returns
 * at once for any other entity type, so only Zombie and its subclasses roll for a drop.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 哒白屈 — chance to drop from vanilla zombies.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class DaBaiQuDropHandler {

    private static final float DROP_CHANCE = 0.3f; // 30%

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Zombie)) return;
        // The roll must be strictly below DROP_CHANCE, so a roll of 0.25 drops the item and a roll
        // of exactly 0.3 does not.
        if (event.getEntity().m_9236_().f_46441_.m_188501_() < DROP_CHANCE) {
            event.getEntity().m_19983_(new ItemStack(EvmeVelDelightMod.DA_BAI_QU.get(), 1));
        }
    }
}
