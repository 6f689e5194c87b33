/*
 * Counts, per player, kills of FeiGeEntity or YiGanFeiGeEntity made while holding one specific
 * item, and spawns a boss on the fifth such kill. Kills one to four each send the matching
 * translated message from a fixed array. The fifth kill resets the count to zero, sends a
 * formatted message and places the boss three blocks off on both horizontal axes. Counts are kept
 * in a static map keyed by UUID, so they are shared across levels and lost on restart.
 */
package com.evmevel.shun_fei_delight;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiGeAxeKillHandler {
    private static final Map<UUID, Integer> AXE_KILL_COUNTS = new HashMap<>();

    @SubscribeEvent
    public static void onFeiGeDeath(LivingDeathEvent event) {
        if (event.getSource().m_7640_() instanceof ServerPlayer player) {
            // Must hold the required axe
            ItemStack weapon = player.m_21205_();
            if (weapon.m_41720_() != Items.f_42386_) {
                return;
            }
            
            // Check if the killed entity is FeiGe or YiGanFeiGe
            if (event.getEntity() instanceof FeiGeEntity || event.getEntity() instanceof YiGanFeiGeEntity) {
                UUID playerUuid = player.m_20148_();
                int count = AXE_KILL_COUNTS.getOrDefault(playerUuid, 0);
                count++;
                AXE_KILL_COUNTS.put(playerUuid, count);
                
                String[] messages = {
                    "message.shun_fei_delight.shisi_kill_1",
                    "message.shun_fei_delight.shisi_kill_2",
                    "message.shun_fei_delight.shisi_kill_3",
                    "message.shun_fei_delight.shisi_kill_4"
                };
                
                if (count < 5) {
                    // Here count is 1 to 4, so count - 1 indexes the four messages exactly. It
                    // never goes past 5, because the fifth kill resets it.
                    player.m_213846_(Component.m_237115_(messages[count - 1]));
                } else if (count == 5) {
                    // Reset count and spawn ShiSiDeLaiWen
                    AXE_KILL_COUNTS.put(playerUuid, 0);
                    
                    // The translation is flattened to a plain string and wrapped in a literal with
                    // section-sign formatting codes in front.
                    player.m_213846_(Component.m_237113_("§c§l" + Component.m_237115_("message.shun_fei_delight.shisi_kill_5").getString()));
                    spawnBoss(player);
                }
            }
        }
    }

    private static void spawnBoss(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        var ent = EvmeVelDelightMod.SHI_SI_DE_LAI_WEN.get().m_20615_(level);
        // If creation returns null, the count has already been reset and the kill message sent,
        // but no boss appears.
        if (ent != null) {
            ent.m_6034_(player.m_20185_() + 3, player.m_20186_(), player.m_20189_() + 3);
            level.m_7967_(ent);
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.shisi_spawned").m_130940_(ChatFormatting.DARK_RED));
        }
    }
}
