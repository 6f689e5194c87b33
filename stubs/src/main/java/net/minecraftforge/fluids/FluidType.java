// Stand-in for Forge's FluidType: the physical properties of a fluid and its client extension.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private final String descriptionId;
    private final int density, viscosity;
    private final float fallDistanceModifier;
    private final boolean canExtinguish;

    /**
     * Only five fluid properties are kept, while Forge's FluidType also takes light level,
     * temperature, sounds and others from its Properties.
     */
    public FluidType(Properties p) {
        descriptionId = p.descriptionId; density = p.density; viscosity = p.viscosity; fallDistanceModifier = p.fallDistanceModifier; canExtinguish = p.canExtinguish;
    }

    public String getDescriptionId() { return descriptionId; }
    public int getDensity() { return density; }
    public int getViscosity() { return viscosity; }
    public float getFallDistanceModifier() { return fallDistanceModifier; }
    public boolean canExtinguish() { return canExtinguish; }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    /** The client extension this type hands over in initializeClient (what the client asks for). */
    public IClientFluidTypeExtensions clientExtensions() {
        IClientFluidTypeExtensions[] out = {IClientFluidTypeExtensions.DEFAULT};
        initializeClient(e -> out[0] = e);
        return out[0];
    }

    public static class Properties {
        String descriptionId;
        int density = 1000, viscosity = 1000;
        float fallDistanceModifier = 0.5f;
        boolean canExtinguish;

        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties density(int d) { density = d; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties fallDistanceModifier(float f) { fallDistanceModifier = f; return this; }
        public Properties canExtinguish(boolean c) { canExtinguish = c; return this; }
    }
}
