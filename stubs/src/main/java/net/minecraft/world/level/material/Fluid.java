// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;

public abstract class Fluid {
    public abstract Item m_6859_(); // getBucket
    public boolean m_6212_(Fluid other) { return other == this; } // isSame
}
