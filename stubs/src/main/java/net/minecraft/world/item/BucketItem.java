// Stand-in for Minecraft's BucketItem (Forge's supplier form): places its fluid's block; an empty bucket picks a source up.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Properties p) { super(p); this.fluid = fluid; }

    public Fluid getFluid() { return fluid.get(); }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        boolean empty = getFluid() == Fluids.f_76191_;
        BlockHitResult hit = m_41435_(level, player, empty ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        if (empty) {
            BlockPos pos = hit.m_82425_();
            // Only a LiquidBlock is drained; the game drains any block that can give up its fluid,
            // waterlogged ones included.
            if (!(level.m_8055_(pos).m_60734_() instanceof LiquidBlock lb)) return InteractionResultHolder.m_19100_(stack);
            Item filled = lb.getFluid().m_5615_().m_6859_();
            level.m_7471_(pos, false);
            return InteractionResultHolder.m_19092_(fill(stack, player, new ItemStack(filled)), level.f_46443_);
        }
        BlockPos target = level.m_8055_(hit.m_82425_()).m_247087_() ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
        // Only a Forge flowing fluid with a block is placed, so vanilla water and lava buckets
        // fail here; there is no waterlogging and no Nether evaporation.
        if (!level.m_8055_(target).m_247087_() || !(getFluid() instanceof ForgeFlowingFluid f) || f.block() == null) return InteractionResultHolder.m_19100_(stack);
        level.m_7731_(target, f.block().m_49966_(), 11);
        return InteractionResultHolder.m_19092_(player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_), level.f_46443_);
    }

    private static ItemStack fill(ItemStack empty, Player player, ItemStack filled) {
        if (player.m_150110_().f_35937_) return empty;
        empty.m_41774_(1);
        if (empty.m_41619_()) return filled;
        if (!player.m_36356_(filled)) player.m_36176_(filled, false);
        return empty;
    }
}
