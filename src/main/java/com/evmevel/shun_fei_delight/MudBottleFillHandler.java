package com.evmevel.shun_fei_delight;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class MudBottleFillHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();
        // The crosshair passes through fluids, so no block click ever reaches the mud: the block
        // looked at is found along the player's view, fluids included.
        if (heldItem.m_41720_() != Items.f_42590_ || !(player.m_19907_(5.0, 1.0F, true) instanceof BlockHitResult hit)
                || hit.m_6662_() != HitResult.Type.BLOCK) return;
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);

        // 检查是否是玻璃瓶对着泥块右键
        if (state.m_60734_() == EvmeVelDelightMod.MUD_BLOCK.get()) {
            // Item and sound changes run only where level.f_46443_ is false. Cancellation runs on
            // both sides, so neither side also runs the item's own use.
            if (!level.f_46443_) {
                // 创建泥水瓶
                ItemStack mudBottle = new ItemStack(EvmeVelDelightMod.MUD_BOTTLE.get());

                // 播放音效
                level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0f, 1.0f);

                // 替换物品
                heldItem.m_41774_(1);
                // One glass bottle is taken first, so a stack of one frees its slot for the mud
                // bottle. If the add returns false, the bottle goes to m_36176_ rather than being
                // discarded.
                if (!player.m_150109_().m_36054_(mudBottle)) {
                    player.m_36176_(mudBottle, false);
                }
            }

            // 取消原版行为
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
        }
    }
}
