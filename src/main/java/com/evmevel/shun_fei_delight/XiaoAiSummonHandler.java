/*
 * Spawns XiaoAiEntity from a three-block column. When BIXI_BLOCK is placed on top of an f_50075_
 * block that sits on an f_50330_ block, the three blocks are removed and the entity appears there.
 * If an entity did the placing, the new mob is tamed to it before joining the level and that
 * entity is sent a message.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class XiaoAiSummonHandler {
    
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Client-side placements are ignored, which makes the casts to Level and ServerLevel below
        // hold.
        if (event.getLevel().m_5776_()) return;
        
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getPlacedBlock();
        
        // 检查放置的是否是BIXI_BLOCK
        if (!state.m_60713_(EvmeVelDelightMod.BIXI_BLOCK.get())) return;
        
        // 检查下方第一格方块
        BlockPos belowPos = pos.m_7495_();
        if (!level.m_8055_(belowPos).m_60713_(Blocks.f_50075_)) return;
        
        // 检查下方第二格方块
        BlockPos belowBelowPos = belowPos.m_7495_();
        if (!level.m_8055_(belowBelowPos).m_60713_(Blocks.f_50330_)) return;
        
        // 删除这三个方块
        level.m_46961_(pos, false);
        level.m_46961_(belowPos, false);
        level.m_46961_(belowBelowPos, false);
        
        // 召唤小艾
        XiaoAiEntity xiaoAi = EvmeVelDelightMod.XIAO_AI.get().m_20615_((ServerLevel) level);
        // The three blocks are already gone at this point, even if m_20615_ returns null and
        // nothing spawns.
        if (xiaoAi != null) {
            // 水平位置取放置位置，高度取下方第一格
            xiaoAi.m_6034_(pos.m_123341_() + 0.5, belowPos.m_123342_(), pos.m_123343_() + 0.5);
            // The owner is the placing entity's UUID, and any entity type is accepted here.
            // Without a placer, the mob stays untamed as set by its constructor.
            if (event.getEntity() != null) {
                xiaoAi.m_21816_(event.getEntity().m_20148_());
                xiaoAi.m_7105_(true); // 设置为已驯服
            }
            // The mob is added only after ownership is set, so it enters the world already tamed.
            level.m_7967_(xiaoAi);
            
            if (event.getEntity() != null) {
                event.getEntity().m_213846_(Component.m_237115_("message.shun_fei_delight.xiao_ai_summoned"));
            }
        }
    }
}
