// Stand-in for Minecraft's DyeableLeatherItem: a colour kept in the stack's display tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    default boolean m_41113_(ItemStack s) { CompoundTag d = s.m_41737_("display"); return d != null && d.m_128425_("color", 99); } // hasCustomColor
    default int m_41121_(ItemStack s) { CompoundTag d = s.m_41737_("display"); return d != null && d.m_128425_("color", 99) ? d.m_128451_("color") : 10511680; } // getColor
    default void m_41123_(ItemStack s) { CompoundTag d = s.m_41737_("display"); if (d != null) d.m_128473_("color"); } // clearColor
    default void m_41115_(ItemStack s, int color) { s.m_41698_("display").m_128405_("color", color); } // setColor
}
