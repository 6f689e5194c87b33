/*
 * Holds one shared ForgeFlowingFluid.Properties for the SaiYou fluid, plus the Source and Flowing
 * classes built from it.
 */
package com.evmevel.shun_fei_delight;

import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * 燊油的流体类
 */
public class SaiYouFluid {

    /**
     * This static field reads the SAI_YOU registry objects when the class loads, so they must
     * exist first. Bucket and block are passed as suppliers and are resolved only when they are
     * asked for.
     */
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(
            EvmeVelDelightMod.SAI_YOU_TYPE, EvmeVelDelightMod.SAI_YOU_STILL, EvmeVelDelightMod.SAI_YOU_FLOWING)
            .slopeFindDistance(4)
            .levelDecreasePerBlock(1)
            .explosionResistance(100f)
            .bucket(() -> EvmeVelDelightMod.SAI_YOU_BUCKET.get())
            .block(() -> EvmeVelDelightMod.SAI_YOU_BLOCK.get());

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
