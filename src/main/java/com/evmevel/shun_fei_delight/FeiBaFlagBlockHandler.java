package com.evmevel.shun_fei_delight;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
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
     * This set is static and shared by all levels. Positions carry no dimension, and checks read
     * the block at that position in the player's current level. Every access holds the lock on the
     * set.
     */
    private static final Set<BlockPos> ACTIVE_FLAGS = new HashSet<>();
    /**
     * 80 × 80 = 6400, compared against squared distance.
     */
    private static final double RANGE_SQ = 80.0 * 80.0; // 80格距离的平方

    public static void addFlagPosition(BlockPos pos) {
        synchronized (ACTIVE_FLAGS) {
            ACTIVE_FLAGS.add(pos.m_7949_());
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        // Only these two block types untrack. If a flag disappears any other way, its entry stays
        // until isPlayerNearFlag finds it gone.
        if (state.m_60713_(Blocks.f_50414_) || state.m_60713_(Blocks.f_50430_)) {
            synchronized (ACTIVE_FLAGS) {
                ACTIVE_FLAGS.remove(event.getPos());
            }
        }
    }

    /** 检查玩家是否在菲巴旗80格范围内；顺带清理已不是旗帜的记录 */
    public static boolean isPlayerNearFlag(Player player) {
        Level level = player.m_9236_();
        if (level.f_46443_) return false;
        synchronized (ACTIVE_FLAGS) {
            Iterator<BlockPos> iterator = ACTIVE_FLAGS.iterator();
            while (iterator.hasNext()) {
                BlockPos pos = iterator.next();
                // Only in-range entries are rechecked. Out-of-range stale entries are kept, and
                // the return on the first hit leaves later entries unchecked.
                if (pos.m_203198_(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= RANGE_SQ) {
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60713_(Blocks.f_50414_) || state.m_60713_(Blocks.f_50430_)) {
                        return true;
                    }
                    iterator.remove();
                }
            }
            return false;
        }
    }
}
