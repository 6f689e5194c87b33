// Stand-in for Minecraft's Fluids: the empty fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid() { @Override public Item m_6859_() { return Items.f_41852_; } }; // EMPTY
    public static final FlowingFluid f_76193_ = new FlowingFluid() { // WATER: one fluid for its source and flowing forms
        @Override public Item m_6859_() { return Items.f_41852_; }
        @Override public Fluid m_5615_() { return this; }
        @Override public Fluid m_5613_() { return this; }
        @Override public boolean m_7444_() { return true; }
        @Override protected int m_6719_() { return 4; }
        @Override protected int m_6713_() { return 1; }
    };
}
