/*
 * Tracks placed flag banners per level so that isPlayerNearFlag can tell whether a player is
 * within 80 blocks of one. addFlagPosition records a position, the block-break handler drops it,
 * and the proximity check prunes entries whose block is no longer a banner. Every change marks the
 * level's saved data dirty, so the set is written by m_7176_ and read back by load.
 */
package com.evmevel.shun_fei_delight;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 菲巴旗位置记录（服务端）：记录放置的旗帜位置，旗帜被破坏时移除，
 * 并判断玩家是否在某面旗帜附近。
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiBaFlagBlockHandler {

    /**
     * Each level keeps its own flags in its saved data, so a flag counts only in its own dimension
     * and is still tracked after a restart. Every access holds the lock on the set.
     */
    private static class FlagData extends SavedData {
        /**
         * Holds immutable positions; every read and write, saving included, locks this set.
         */
        private final Set<BlockPos> activeFlags = new HashSet<>();

        private static FlagData load(CompoundTag tag) {
            FlagData data = new FlagData();
            // Positions are packed as longs, and an absent Flags key yields an empty array and so
            // no flags.
            for (long pos : tag.m_128467_("Flags")) data.activeFlags.add(BlockPos.m_122022_(pos));
            return data;
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            synchronized (activeFlags) {
                tag.m_128388_("Flags", activeFlags.stream().mapToLong(BlockPos::m_121878_).toArray());
            }
            return tag;
        }
    }

    /** The flags of a server level, read from its save the first time. */
    private static FlagData flags(LevelAccessor level) {
        // The cast requires a server level: isPlayerNearFlag checks the side first, and
        // FeiBaFlagItem calls addFlagPosition only after its client early return.
        return ((ServerLevel) level).m_8895_().m_164861_(FlagData::load, FlagData::new, "shun_fei_delight_flags");
    }

    private static final double RANGE_SQ = 80.0 * 80.0; // 80格距离的平方

    public static void addFlagPosition(Level level, BlockPos pos) {
        FlagData data = flags(level);
        synchronized (data.activeFlags) {
            // m_7949_ stores an immutable copy, so a mutable position passed in cannot change
            // after it enters the set.
            data.activeFlags.add(pos.m_7949_());
        }
        data.m_77762_();
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        // Matches the same two banner blocks FeiBaFlagItem places, including ones it never
        // recorded; removing an unknown position leaves the set unchanged.
        if (state.m_60713_(Blocks.f_50414_) || state.m_60713_(Blocks.f_50430_)) {
            FlagData data = flags(event.getLevel());
            synchronized (data.activeFlags) {
                data.activeFlags.remove(event.getPos());
            }
            data.m_77762_();
        }
    }

    /** 检查玩家是否在菲巴旗80格范围内；顺带清理已不是旗帜的记录 */
    public static boolean isPlayerNearFlag(Player player) {
        Level level = player.m_9236_();
        if (level.f_46443_) return false;
        FlagData data = flags(level);
        synchronized (data.activeFlags) {
            Iterator<BlockPos> iterator = data.activeFlags.iterator();
            while (iterator.hasNext()) {
                BlockPos pos = iterator.next();
                // Squared distance to the block's centre, so 6400 is an 80-block radius; farther
                // records are neither matched nor checked.
                if (pos.m_203198_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= RANGE_SQ) {
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60713_(Blocks.f_50414_) || state.m_60713_(Blocks.f_50430_)) {
                        // Returns on the first live flag in range, so stale records later in the
                        // set wait for a later call.
                        return true;
                    }
                    // A record in range whose block is no longer a banner is dropped through the
                    // iterator, which keeps the loop valid.
                    iterator.remove();
                    data.m_77762_();
                }
            }
            return false;
        }
    }
}
