/*
 * Keeps one attribute modifier on each server-side player that matches the Fencing level of the
 * main-hand item, rechecked at the end of every tenth player tick.
 */
package com.evmevel.shun_fei_delight;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FencingEnchantmentHandler {

    private static final UUID FENCING_MODIFIER_ID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (player.f_19797_ % 10 != 0) return;

        ItemStack mainhand = player.m_21205_();
        int level = mainhand.getEnchantmentLevel(EvmeVelDelightMod.FENCING.get());

        AttributeInstance attr =
                player.m_21051_(Attributes.f_22283_);
        if (attr == null) return;

        // The modifier is removed and re-added under the same fixed id at every check, so only one
        // copy exists. A changed level or a switched item therefore takes effect within 10 ticks.
        if (attr.m_22111_(FENCING_MODIFIER_ID) != null) {
            attr.m_22120_(FENCING_MODIFIER_ID);
        }

        if (level > 0) {
            // Scales the final value by 1 plus 0.1 per level, so level 3 gives an amount of 0.3
            // and a factor of 1.3.
            double speedBonus = 0.1 * level;
            attr.m_22118_(new AttributeModifier(
                    FENCING_MODIFIER_ID, "Fencing attack speed bonus", speedBonus,
                    AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }
}
