/*
 * Places a patterned banner on the clicked face instead of a block of its own. On the server it
 * picks a standing banner turned toward the player for a top face, or a wall banner for a side
 * face. It writes one gray pattern into the banner's block entity through a built banner stack and
 * records the position with FeiBaFlagBlockHandler. One item is used up unless the player has
 * instant build.
 */
package com.evmevel.shun_fei_delight;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * 菲巴旗：放置时生成带菲巴图案的旗帜方块（原版 banner 方块）
 */
public class FeiBaFlagItem extends Item {
    public FeiBaFlagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client only reports success; placement, tagging and recording all happen on the
        // server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockPos clickedPos = context.m_8083_();
        Direction face = context.m_43719_();
        // The banner goes into the block beside the clicked face, not into the clicked block.
        BlockPos placePos = clickedPos.m_121945_(face);
        Player player = context.m_43723_();

        // Placement fails unless the state at placePos passes m_247087_. A wall banner cannot face
        // down, so the underside of a block fails the same way.
        if (face == Direction.DOWN || !level.m_8055_(placePos).m_247087_()) {
            return InteractionResult.FAIL;
        }

        BlockState bannerState;
        if (face == Direction.UP) {
            // Maps the player's yaw, turned half round so the banner faces the player, onto 16
            // steps with half-step rounding. For example, yaw 90 gives 270 → 12.0 + 0.5 = 12.5,
            // which rounds down to 12; yaw -90 gives 90 → 4.5, down to 4.
            int rotation = Math.floorMod(Mth.m_14107_((context.m_43723_().m_146908_() + 180.0) * 16.0 / 360.0 + 0.5), 16);
            bannerState = Blocks.f_50414_.m_49966_().m_61124_(BannerBlock.f_49007_, rotation);
        } else {
            // The wall banner's facing is the clicked face, so it hangs outward from the block.
            bannerState = Blocks.f_50430_.m_49966_().m_61124_(WallBannerBlock.f_57916_, face);
        }

        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(placePos, bannerState, 3);

        BlockEntity be = level.m_7702_(placePos);
        // The pattern is written through a banner item stack with a one-entry Patterns list; if no
        // banner block entity is found, the banner stays plain but its position is still recorded.
        if (be instanceof BannerBlockEntity banner) {
            ItemStack bannerStack = new ItemStack(Items.f_42660_);
            CompoundTag blockEntityTag = bannerStack.m_41698_("BlockEntityTag");
            ListTag patternsList = new ListTag();
            CompoundTag patternTag = new CompoundTag();
            patternTag.m_128359_("Pattern", EvmeVelDelightMod.FEI_BA_FLAG_PATTERN.get().m_58579_());
            patternTag.m_128405_("Color", DyeColor.GRAY.m_41060_());
            patternsList.add(patternTag);
            blockEntityTag.m_128365_("Patterns", patternsList);
            bannerStack.m_41700_("BlockEntityTag", blockEntityTag);
            banner.m_187453_(bannerStack);
        }

        FeiBaFlagBlockHandler.addFlagPosition(level, placePos);

        // With no player, or a player with instant build, the stack keeps its count.
        if (player != null && !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.shun_fei_delight.fei_ba_flag").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
