/*
 * Holds at most one XiaoAiEntity inside the stack's tag. m_6880_ saves the entity's data, minus
 * Pos and UUID, under "CapturedEntity", records the capturing player under "OwnerUUID", and
 * discards the entity. m_7203_ rebuilds the entity from that tag at the player's position, makes
 * the stored UUID its owner, and removes both keys. Whether "CapturedEntity" is present is the
 * state that capture, release and the tooltip all check. Both item methods return early with a
 * success result when f_46443_ is true.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class XiaoAiCaptureStationItem extends Item {

    public XiaoAiCaptureStationItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        if (target instanceof XiaoAiEntity xiaoAi) {
            // A XiaoAi tamed by another player is not this player's to take.
            if (xiaoAi.m_21824_() && !xiaoAi.m_21830_(player)) return InteractionResult.FAIL;
            // A stack that already holds an entity refuses a second capture instead of overwriting
            // the stored data.
            if (stack.m_41783_() != null && stack.m_41783_().m_128441_("CapturedEntity")) {
                player.m_5661_(
                        Component.m_237115_("message.shun_fei_delight.capture_station_occupied"), true);
                return InteractionResult.FAIL;
            }

            CompoundTag entityData = new CompoundTag();
            xiaoAi.m_20223_(entityData);
            // Pos is reset on release. Without UUID in the tag, the rebuilt entity keeps the new
            // id it gets when constructed.
            entityData.m_128473_("Pos");
            entityData.m_128473_("UUID");

            stack.m_41784_().m_128365_("CapturedEntity", entityData);
            // The stored owner is always the capturing player, so releasing an entity that had no
            // owner still passes this player to m_21816_ with m_7105_(true).
            stack.m_41784_().m_128362_("OwnerUUID", player.m_20148_());
            
            // The entity is discarded only after its data is written, so the tag holds its state
            // at the moment of capture.
            xiaoAi.m_142687_(Entity.RemovalReason.DISCARDED);
            
            player.m_5661_(
                    Component.m_237115_("message.shun_fei_delight.capture_station_captured"), true);
            return InteractionResult.SUCCESS;
        }

        return super.m_6880_(stack, player, target, hand);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("CapturedEntity")) {
            BlockPos pos = player.m_20183_();
            // AABB(pos) covers one block, and inflating it by 3 gives a 7x7x7 region around the
            // player's block. Release is refused if any XiaoAiEntity is inside.
            AABB aabb = new AABB(pos).m_82400_(3.0);
            if (!level.m_45976_(XiaoAiEntity.class, aabb).isEmpty()) {
                player.m_5661_(
                        Component.m_237115_("message.shun_fei_delight.capture_station_nearby"), true);
                return InteractionResultHolder.m_19100_(stack);
            }

            CompoundTag entityData = tag.m_128469_("CapturedEntity");
            // If the data does not produce a XiaoAiEntity, the method returns m_19100_ at the end
            // and keeps the tag, so the stored data is not lost.
            Entity entity = EntityType.m_20645_(entityData, level, e -> e);

            if (entity instanceof XiaoAiEntity xiaoAi) {
                // The position is set before m_7967_ adds the entity to the level, since Pos was
                // removed from the saved data.
                xiaoAi.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                level.m_7967_(xiaoAi);
                
                // OwnerUUID is written together with CapturedEntity, but it is still checked, so a
                // tag without it releases the entity without changing its owner.
                if (tag.m_128403_("OwnerUUID")) {
                    UUID ownerId = tag.m_128342_("OwnerUUID");
                    xiaoAi.m_21816_(ownerId);
                    xiaoAi.m_7105_(true);
                }
                
                stack.m_41749_("CapturedEntity");
                stack.m_41749_("OwnerUUID");
                // Once both keys are gone, an empty tag is dropped, so the emptied station has no
                // tag, like one that was never used.
                if (stack.m_41783_() != null && stack.m_41783_().m_128456_()) {
                    stack.m_41751_(null);
                }
                
                player.m_5661_(
                        Component.m_237115_("message.shun_fei_delight.capture_station_released"), true);
                return InteractionResultHolder.m_19090_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        } else {
            player.m_5661_(
                    Component.m_237115_("message.shun_fei_delight.capture_station_empty"), true);
            return InteractionResultHolder.m_19100_(stack);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.capture_station")
                .m_130940_(ChatFormatting.AQUA));
        CompoundTag tag = stack.m_41783_();
        // Uses the same "CapturedEntity" key check as m_7203_, so the tooltip shows whether a
        // release would find data.
        if (tag != null && tag.m_128441_("CapturedEntity")) {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.capture_station.has_entity")
                    .m_130940_(ChatFormatting.GREEN));
        } else {
            tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.capture_station.no_entity")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
