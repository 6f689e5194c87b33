// Stand-in for Minecraft's BannerBlockEntity: the pattern layers of a placed banner.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BannerBlockEntity extends BlockEntity {
    private ListTag itemPatterns = new ListTag();

    public BannerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    /** fromItem: takes the pattern layers of a banner stack's BlockEntityTag. */
    public void m_187453_(ItemStack stack) {
        CompoundTag be = stack.m_41737_("BlockEntityTag");
        itemPatterns = be == null ? new ListTag() : be.m_128437_("Patterns", 10).m_6426_();
    }

    public ListTag patterns() { return itemPatterns; }
}
