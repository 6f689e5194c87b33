// Stand-in for Minecraft's WallBannerBlock: a banner on a wall, facing one of four sides.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallBannerBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_57916_ = BlockStateProperties.f_61374_; // FACING

    /**
     * Drops the color, which the game's banner blocks keep and return from getColor.
     */
    public WallBannerBlock(DyeColor color, Properties p) { super(p); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_57916_); }
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BannerBlockEntity(pos, state); }
}
