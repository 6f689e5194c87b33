/*
 * On player tick events, every 100 ticks and off the client, removes effects from players whose
 * four armor slots all hold BixiArmorItem. Every active effect whose type fails the
 * m_19544_().m_19486_() check is removed.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class BixiSetBonusHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in two phases, so handling only END keeps the work to once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return; // 只在服务端执行

        Player player = event.player;

        // 每 100 tick（5 秒）检查一次，减少计算量
        if (player.f_19797_ % 100 != 0) return;

        // Because of the f_19797_ % 100 gate, checks run at 0, 100, 200 and so on, so an effect
        // gained just after a check can stay up to 99 ticks.
        if (hasFullBixiArmor(player)) {
            // 收集所有非增益效果并移除
            List<MobEffect> toRemove = new ArrayList<>();
            // Effects are gathered first and removed in a second loop, so the collection from
            // m_21220_ is not changed while it is being iterated.
            for (MobEffectInstance effect : player.m_21220_()) {
                if (!effect.m_19544_().m_19486_()) {
                    toRemove.add(effect.m_19544_());
                }
            }
            for (MobEffect effect : toRemove) {
                player.m_21195_(effect);
            }
        }
    }

    private static boolean hasFullBixiArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // An empty slot holds an empty stack, whose item is not a BixiArmorItem, so a partial set
        // gets no bonus.
        return helmet.m_41720_() instanceof BixiArmorItem
                && chestplate.m_41720_() instanceof BixiArmorItem
                && leggings.m_41720_() instanceof BixiArmorItem
                && boots.m_41720_() instanceof BixiArmorItem;
    }
}
