/*
 * Delays a summoning by a fixed number of server ticks. scheduleSummon queues a DelayedSummon in
 * one static list shared by all levels, and onServerTick counts each entry down once per server
 * tick. While an entry counts down, warning sound and particles play every 10 ticks. At zero,
 * summonFeiBa plays the summon sound, music and particles, spawns the entity one block above the
 * centre of the position and messages the triggering player, and the entry is then removed. Only
 * server levels are ever queued, so the tick loop works on ServerLevel state alone.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiBaSummonHandler {
    /**
     * Entries are added only by scheduleSummon and removed only through the iterator in
     * onServerTick. The list lives in memory, so pending summons do not survive a server stop.
     */
    private static final List<DelayedSummon> pendingSummons = new ArrayList<>();

    public static void scheduleSummon(Level level, BlockPos pos, Player player) {
        // A call with a client level is dropped silently, so a summon requested there never fires.
        if (level instanceof ServerLevel serverLevel) {
            // 40 ticks = 2 seconds
            pendingSummons.add(new DelayedSummon(serverLevel, pos, player, 40));
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks arrive in a START and an END phase; acting only on END takes exactly one
        // tick off each entry per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        Iterator<DelayedSummon> it = pendingSummons.iterator();
        while (it.hasNext()) {
            DelayedSummon summon = it.next();
            // Starting from 40, the decrements give 39 down to 0. Warnings fire at 30, 20 and 10,
            // and the ticks > 0 test keeps tick 0 for the summon instead of another warning.
            summon.ticks--;
            
            // Warning effects every 10 ticks
            if (summon.ticks % 10 == 0 && summon.ticks > 0) {
                playPreSummonEffects(summon.level, summon.pos);
            }

            if (summon.ticks <= 0) {
                summonFeiBa(summon);
                // Removing through the iterator rather than the list avoids a
                // ConcurrentModificationException while the list is being walked.
                it.remove();
            }
        }
    }

    private static void playPreSummonEffects(ServerLevel level, BlockPos pos) {
        // Warning sound
        level.m_5594_(null, pos, SoundEvents.f_11993_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
        // Warning particles
        for (int i = 0; i < 5; ++i) {
            // These offsets fall in [0, 0.8), measured from the block's minimum corner, unlike the
            // centred spread used in summonFeiBa.
            double x = level.f_46441_.m_188500_() * 0.8;
            double z = level.f_46441_.m_188500_() * 0.8;
            level.m_8767_(ParticleTypes.f_123796_, 
                pos.m_123341_() + x, pos.m_123342_() + 0.1, pos.m_123343_() + z, 
                3, 0.2, 0.1, 0.2, 0.1);
        }
    }

    private static void summonFeiBa(DelayedSummon summon) {
        ServerLevel level = summon.level;
        BlockPos pos = summon.pos;
        
        // Summon sound
        level.m_5594_(null, pos, SoundEvents.f_12601_, SoundSource.BLOCKS, 1.5F, 0.8F);
        
        // Summon music
        level.m_5594_(null, pos, EvmeVelDelightMod.FEI_BA_FEN_QIAN_PHONK.get(), SoundSource.RECORDS, 1.0F, 1.0F);
        
        // Confetti-like particles around the spawn point
        for (int i = 0; i < 30; ++i) {
            // Maps [0, 1) to [-1, 1). Halved below, this spreads particles up to half a block
            // either side of the block centre.
            double offsetX = level.f_46441_.m_188500_() * 2.0 - 1.0;
            double offsetZ = level.f_46441_.m_188500_() * 2.0 - 1.0;
            level.m_8767_(ParticleTypes.f_123796_,
                pos.m_123341_() + 0.5 + offsetX * 0.5, 
                pos.m_123342_() + 1, 
                pos.m_123343_() + 0.5 + offsetZ * 0.5, 
                1, 0, 0.2, 0, 0.2);
        }
        
        // Spawn the entity
        FeiBaEntity feiBa = EvmeVelDelightMod.FEI_BA.get().m_20615_(level);
        // If the factory returns null, nothing spawns and no message is sent, though the sounds
        // and particles have already played.
        if (feiBa != null) {
            feiBa.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
            level.m_7967_(feiBa);
            
            // Notify the player who triggered the summon
            if (summon.player != null) {
                summon.player.m_213846_(Component.m_237113_("\u98de\u7238\u575f\u4e2d\u60ca\u5750\u8d77\uff01\uff01\uff01"));
            }
        }
    }

    private static class DelayedSummon {
        final ServerLevel level;
        final BlockPos pos;
        final Player player;
        int ticks;

        DelayedSummon(ServerLevel level, BlockPos pos, Player player, int ticks) {
            this.level = level;
            this.pos = pos;
            this.player = player;
            this.ticks = ticks;
        }
    }
}
