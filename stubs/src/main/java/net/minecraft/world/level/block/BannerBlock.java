// Stand-in for Minecraft's BannerBlock: a standing banner with 16 rotations.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BannerBlock extends Block implements EntityBlock {
    public static final IntegerProperty f_49007_ = BlockStateProperties.f_61390_; // ROTATION
    private final DyeColor color;

    public BannerBlock(DyeColor color, Properties p) { super(p); this.color = color; }

    public DyeColor m_48676_() { return color; } // getColor
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_49007_); }
    /**
     * The block entity gets no base colour, unlike the game, which passes this banner's colour.
     */
    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BannerBlockEntity(pos, state); }
}
