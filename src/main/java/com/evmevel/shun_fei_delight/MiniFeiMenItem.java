/*
 * A two-step recall item. On the server, the first use saves the player's position and dimension
 * in the stack's tag and sends the player to their respawn point. The next use sends them back to
 * the saved spot, clears the record and starts a cooldown. The stack's tag is the only state these
 * steps share: use writes it, and the tooltip reads HasRecall from it to show a ready line. The
 * cooldown is kept as an absolute game-time deadline, so it needs no counting down and simply
 * expires.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * 迷你飞门 - 轻量级传送装置
 * 功能：
 * 1. 第一次使用：传送回床（或出生点）
 * 2. 第二次使用：传送回第一次传送前的位置
 * 3. 冷却时间：3600 tick（3分钟）
 * 4. 右键使用
 */
public class MiniFeiMenItem extends Item {
    /**
     * These keys live on the item stack's own tag, so the recall record and cooldown travel with
     * that stack. Dropping it or passing it to another player carries them along, and two stacks
     * keep separate records.
     */
    private static final String TAG_RECALL_X = "RecallX";
    private static final String TAG_RECALL_Y = "RecallY";
    private static final String TAG_RECALL_Z = "RecallZ";
    private static final String TAG_RECALL_DIM = "RecallDim";
    private static final String TAG_HAS_RECALL = "HasRecall";
    private static final String TAG_COOLDOWN = "FeiMenCooldown";

    public MiniFeiMenItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The client returns at once. Every check and tag change below happens only on the server
        // side.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(stack);
        }

        CompoundTag tag = stack.m_41784_();

        // 检查冷却
        if (tag.m_128441_(TAG_COOLDOWN) && tag.m_128454_(TAG_COOLDOWN) > level.m_46467_()) {
            // 还在冷却中
            player.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_men_cooldown")
                    .m_130940_(ChatFormatting.RED));
            // This is reached only while the stored deadline is still ahead of game time. A recall
            // at game time 10000 stores 13600, so a use at 13599 ends here with a failed result. A
            // use at 13600 passes, because the test is strict greater-than. A stack without the
            // cooldown key skips the check entirely.
            return InteractionResultHolder.m_19100_(stack);
        }

        // 检查是否有传送记录
        if (tag.m_128471_(TAG_HAS_RECALL)) {
            // 第二次使用：传送回记录位置
            double recallX = tag.m_128459_(TAG_RECALL_X);
            double recallY = tag.m_128459_(TAG_RECALL_Y);
            double recallZ = tag.m_128459_(TAG_RECALL_Z);

            // 传送玩家
            if (player instanceof ServerPlayer serverPlayer) {
                // Back into the dimension the outbound trip left. A record without one (or of a
                // dimension no longer there) returns within the current dimension.
                ServerLevel recallLevel = serverPlayer.f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_(TAG_RECALL_DIM))));
                serverPlayer.m_8999_(recallLevel != null ? recallLevel : serverPlayer.m_284548_(), recallX, recallY, recallZ, serverPlayer.m_146908_(), serverPlayer.m_146909_());
            }

            // The message, the clearing of the record and the new cooldown all happen even when
            // the caller is not a ServerPlayer and no teleport took place.
            player.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_men_recall")
                    .m_130940_(ChatFormatting.GREEN));

            // 清除传送记录
            tag.m_128473_(TAG_HAS_RECALL);
            // Dropping HasRecall turns the next use back into a first use and removes the ready
            // line from the tooltip. The position and dimension keys go with it, so no old
            // position stays on the stack.
            tag.m_128473_(TAG_RECALL_X);
            tag.m_128473_(TAG_RECALL_Y);
            tag.m_128473_(TAG_RECALL_Z);
            tag.m_128473_(TAG_RECALL_DIM);

            // 设置冷却
            tag.m_128356_(TAG_COOLDOWN, level.m_46467_() + 3600L); // 3分钟冷却

        } else {
            // 第一次使用：记录当前位置，传送回床/出生点
            if (player instanceof ServerPlayer serverPlayer) {
                // 记录当前位置
                tag.m_128347_(TAG_RECALL_X, serverPlayer.m_20185_());
                tag.m_128347_(TAG_RECALL_Y, serverPlayer.m_20186_());
                tag.m_128347_(TAG_RECALL_Z, serverPlayer.m_20189_());
                // The dimension is saved as the text of its resource location, which is the form
                // the recall branch parses back into a level key.
                tag.m_128359_(TAG_RECALL_DIM, level.m_46472_().m_135782_().toString());
                // HasRecall is set only after the coordinates and dimension are written. No cooldown
                // starts on this outbound jump, so a player can go home and come straight back,
                // then waits 3600 ticks. A caller that is not a ServerPlayer records nothing, and
                // its next use is still a first use.
                tag.m_128379_(TAG_HAS_RECALL, true);

                // 获取床位置或出生点
                BlockPos respawnPos = serverPlayer.m_8961_();
                // Both lie in the respawn dimension, the overworld when no bed is set, whatever
                // dimension the player uses this in.
                ServerLevel home = serverPlayer.f_8924_.m_129880_(serverPlayer.m_8963_());
                if (respawnPos != null) {
                    serverPlayer.m_8999_(home, respawnPos.m_123341_(), respawnPos.m_123342_(), respawnPos.m_123343_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
                } else {
                    // 如果没有床，传送到世界出生点
                    BlockPos spawnPos = home.m_220360_();
                    // The half-block offsets put the player at the centre of the spawn block. For
                    // example, a spawn at (100, 64, -20) gives (100.5, 64, -19.5).
                    serverPlayer.m_8999_(home, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverPlayer.m_146908_(), serverPlayer.m_146909_());
                }

                player.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_men_teleport")
                        .m_130940_(ChatFormatting.GREEN));
                player.m_213846_(Component.m_237115_("msg.shun_fei_delight.fei_men_hint")
                        .m_130940_(ChatFormatting.YELLOW));
            }
        }

        // Both uses end with success, including a first use by a non-ServerPlayer that changed
        // nothing. Only the cooldown case returns a failed result.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.mini_fei_men").m_130940_(ChatFormatting.AQUA));

        // The tag is read without being created, so showing a tooltip never adds a tag to a fresh
        // stack. A missing tag, or a false HasRecall, shows only the base line.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128471_(TAG_HAS_RECALL)) {
            tooltip.add(Component.m_237115_("msg.shun_fei_delight.fei_men_recall_ready")
                    .m_130940_(ChatFormatting.GREEN));
        }
    }

    // 事件处理：遍历背包中的迷你飞门
    @Mod.EventBusSubscriber(modid = "shun_fei_delight")
    public static class CooldownHandler {
        @SubscribeEvent
        public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;
            if (player.m_9236_().f_46443_) return;

            // 冷却以游戏时间为截止点记录，这里不做修改
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof MiniFeiMenItem) {
                    CompoundTag tag = stack.m_41783_();
                    if (tag != null && tag.m_128441_(TAG_COOLDOWN)) {
                    }
                }
            }
        }
    }
}
