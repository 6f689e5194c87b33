/*
 * Counts, per player, kills of FeiGeEntity credited to that player, and spawns another entity near
 * them on every tenth kill. The count lives in a static map keyed by UUID, separate from the axe
 * handler's map, so one kill can advance both counters.
 */
package com.evmevel.shun_fei_delight;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiGeKillHandler {
    private static final Map<UUID, Integer> KILL_COUNTS = new HashMap<>();

    @SubscribeEvent
    public static void onFeiGeDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            if (event.getEntity() instanceof FeiGeEntity) {
                UUID playerUuid = player.m_20148_();
                int count = KILL_COUNTS.getOrDefault(playerUuid, 0);
                count++;
                KILL_COUNTS.put(playerUuid, count);

                // The count resets to 0 on reaching 10, so kills 10, 20 and 30 each spawn one
                // entity.
                if (count >= 10) {
                    KILL_COUNTS.put(playerUuid, 0);
                    spawnShibaLion(player);
                }
            }
        }
    }

    private static void spawnShibaLion(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        var ent = EvmeVelDelightMod.SHIBA_LION.get().m_20615_(level);
        if (ent != null) {
            // Each horizontal offset is the roll m_188503_(5) shifted down by 2: a roll of 4 lands
            // two blocks over, and a roll of 0 lands two blocks back.
            ent.m_6034_(player.m_20185_() + player.m_217043_().m_188503_(5) - 2, player.m_20186_(), player.m_20189_() + player.m_217043_().m_188503_(5) - 2);
            level.m_7967_(ent);
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.shiba_spawned"));
        }
    }
}
