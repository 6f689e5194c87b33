/*
 * Forge calls onLivingHurt for each LivingHurtEvent; when the damage source's entity is a living
 * one, the LAI_LI level on it is looked up and any level above zero puts TUMMY_PAIN on the hurt
 * entity.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class LaiLiEnchantmentHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
            Enchantment enchantment = EvmeVelDelightMod.LAI_LI.get();
            if (enchantment == null) return;
            int level = EnchantmentHelper.m_44836_(enchantment, attacker);
            if (level > 0) {
                LivingEntity target = event.getEntity();
                // Same scaling as LaiLiEnchantment.applyTummyPain: level 1 gives 80 ticks at
                // amplifier 0, level 3 gives 120 ticks at amplifier 2.
                target.m_7292_(new MobEffectInstance(EvmeVelDelightMod.TUMMY_PAIN.get(), 60 + level * 20, level - 1));
            }
        }
    }
}
