// Stand-in for Minecraft's FlowingFluid: a fluid with a source and a flowing form.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid m_5615_(); // getSource
    public abstract Fluid m_5613_(); // getFlowing
    public abstract boolean m_7444_(); // isSource
    protected abstract int m_6719_(); // getSlopeFindDistance
    protected abstract int m_6713_(); // getDropOff
}
