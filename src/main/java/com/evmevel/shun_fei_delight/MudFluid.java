/*
 * Gives the mud fluid's still and flowing forms one shared property set that links its fluid type,
 * bucket and block.
 */
package com.evmevel.shun_fei_delight;

import net.minecraftforge.fluids.ForgeFlowingFluid;

public class MudFluid {
    /**
     * Every link is a supplier, so nothing is looked up until first used. The fluid looks up to
     * four blocks away for a downward slope and loses one level per block it spreads.
     */
    public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(
            EvmeVelDelightMod.MUD_TYPE,
            EvmeVelDelightMod.MUD_STILL,
            EvmeVelDelightMod.MUD_FLOWING)
            .slopeFindDistance(4)
            .levelDecreasePerBlock(1)
            .explosionResistance(100.0f)
            .bucket(() -> EvmeVelDelightMod.MUD_BUCKET.get())
            .block(() -> EvmeVelDelightMod.MUD_BLOCK.get());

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
