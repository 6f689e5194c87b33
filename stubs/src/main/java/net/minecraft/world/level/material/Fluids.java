// Stand-in for Minecraft's Fluids: the empty fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid() { @Override public Item m_6859_() { return Items.f_41852_; } }; // EMPTY
}
