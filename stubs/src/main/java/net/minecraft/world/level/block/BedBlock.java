// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BedBlock extends Block {
    public static final BooleanProperty f_49441_ = BlockStateProperties.f_61391_; // OCCUPIED
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_; // FACING

    public BedBlock(DyeColor color, Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_49441_, false)); }

    /**
     * No head or foot PART property, unlike the game's bed, whose states also have one.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_49441_); }
}
