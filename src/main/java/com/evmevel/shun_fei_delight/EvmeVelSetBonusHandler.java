/*
 * Gives a player a mob effect when they interact with a villager whose profession is the mod's
 * LAO_TOU entry while wearing EvmeVelArmorItem in all four armor slots. The Forge event bus calls
 * the handler for each entity interaction, and other targets and professions return at once. The
 * handler never cancels the event, and each qualifying interaction applies the effect again.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class EvmeVelSetBonusHandler {

    @SubscribeEvent
    public static void onInteractWithVillager(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Villager villager)) return;

        // Identity comparison works because the registry holds one instance of each profession.
        VillagerProfession profession = villager.m_7141_().m_35571_();
        if (profession == EvmeVelDelightMod.LAO_TOU.get()) {
            Player player = event.getEntity();
            if (hasFullEvmeVelArmor(player)) {
                // 给予村庄英雄效果 10秒
                player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 200, 0, false, false));
            }
        }
    }

    /**
     * Four slot reads feed one conjunction, which stops at the first slot whose item isn't an
     * EvmeVelArmorItem.
     */
    private static boolean hasFullEvmeVelArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // All four slots must hold a EvmeVelArmorItem, so any empty slot fails the check.
        return helmet.m_41720_() instanceof EvmeVelArmorItem
                && chestplate.m_41720_() instanceof EvmeVelArmorItem
                && leggings.m_41720_() instanceof EvmeVelArmorItem
                && boots.m_41720_() instanceof EvmeVelArmorItem;
    }
}
