// Stand-in for Forge's ForgeFlowingFluid: a fluid linked to its type, source, flowing form, bucket and block.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> flowing, still;
    private final Supplier<? extends Item> bucket;
    private final Supplier<? extends LiquidBlock> block;
    private final int slopeFindDistance, levelDecreasePerBlock;
    private final float explosionResistance;

    protected ForgeFlowingFluid(Properties p) {
        fluidType = p.fluidType; still = p.still; flowing = p.flowing; bucket = p.bucket; block = p.block;
        slopeFindDistance = p.slopeFindDistance; levelDecreasePerBlock = p.levelDecreasePerBlock; explosionResistance = p.explosionResistance;
    }

    public FluidType getFluidType() { return fluidType.get(); }
    @Override public Fluid m_5615_() { return still.get(); }
    @Override public Fluid m_5613_() { return flowing.get(); }
    @Override public Item m_6859_() { return bucket == null ? Items.f_41852_ : bucket.get(); }
    @Override protected int m_6719_() { return slopeFindDistance; }
    @Override protected int m_6713_() { return levelDecreasePerBlock; }
    public float explosionResistance() { return explosionResistance; }
    public LiquidBlock block() { return block == null ? null : block.get(); }

    /**
     * Forge's Source and Flowing also override getAmount, and Flowing adds a level property to its
     * state definition; here each overrides only one method, returning true for Source and false
     * for Flowing.
     */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties p) { super(p); }
        @Override public boolean m_7444_() { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties p) { super(p); }
        @Override public boolean m_7444_() { return false; }
    }

    /**
     * Forge's Properties also carries a tick rate, which this stub lacks.
     */
    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends Item> bucket;
        private Supplier<? extends LiquidBlock> block;
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1;
        private float explosionResistance = 1;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType; this.still = still; this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> b) { bucket = b; return this; }
        public Properties block(Supplier<? extends LiquidBlock> b) { block = b; return this; }
        public Properties slopeFindDistance(int d) { slopeFindDistance = d; return this; }
        public Properties levelDecreasePerBlock(int d) { levelDecreasePerBlock = d; return this; }
        public Properties explosionResistance(float r) { explosionResistance = r; return this; }
    }
}
