// Stand-in for Minecraft's BlockEntity: data kept with a placed block.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected final BlockPos f_58858_; // worldPosition
    @Nullable protected Level f_58857_; // level
    private final BlockState blockState;

    protected BlockEntity(BlockPos pos, BlockState state) { f_58858_ = pos; blockState = state; }

    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    public BlockState m_58900_() { return blockState; } // getBlockState
    @Nullable public Level m_58904_() { return f_58857_; } // getLevel
    public void setLevel(Level l) { f_58857_ = l; }
    public void m_6596_() {} // setChanged
}
