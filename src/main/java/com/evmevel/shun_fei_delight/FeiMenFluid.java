/*
 * Holds one shared property set so the still and flowing fluid variants stay linked to the same
 * type, bucket and block. The bucket and block are supplied lazily, so they are looked up only
 * when needed. Flow searches 4 blocks for slopes and drops one level per block.
 */
package com.evmevel.shun_fei_delight;

import net.minecraftforge.fluids.ForgeFlowingFluid;

public class FeiMenFluid {
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(
            EvmeVelDelightMod.FEI_MEN_YE_TYPE,
            EvmeVelDelightMod.FEI_MEN_YE_STILL,
            EvmeVelDelightMod.FEI_MEN_YE_FLOWING)
            .slopeFindDistance(4)
            .levelDecreasePerBlock(1)
            .explosionResistance(100)
            .bucket(() -> EvmeVelDelightMod.FEI_MEN_YE_BUCKET.get())
            .block(() -> EvmeVelDelightMod.FEI_MEN_YE_BLOCK.get());

    public static class Source extends ForgeFlowingFluid.Source {
        public Source() {
            super(PROPERTIES);
        }
    }

    public static class Flowing extends ForgeFlowingFluid.Flowing {
        public Flowing() {
            super(PROPERTIES);
        }
    }
}
