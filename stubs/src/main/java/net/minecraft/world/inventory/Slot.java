// Stand-in for Minecraft's Slot: one container slot shown at a position in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_; // container
    private final int slot;
    public final int f_40220_, f_40221_; // x, y
    public int f_40219_; // index

    public Slot(Container container, int slot, int x, int y) { f_40218_ = container; this.slot = slot; f_40220_ = x; f_40221_ = y; }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); } // getItem
    public boolean m_6657_() { return !m_7993_().m_41619_(); } // hasItem
    public void m_5852_(ItemStack s) { f_40218_.m_6836_(slot, s); m_6654_(); } // set
    public void m_6654_() { f_40218_.m_6596_(); } // setChanged
    public boolean m_5857_(ItemStack s) { return true; } // mayPlace
    public int m_6641_() { return f_40218_.m_6893_(); } // getMaxStackSize
    public int m_5866_(ItemStack s) { return Math.min(m_6641_(), s.m_41741_()); } // getMaxStackSize(stack)
    public int getSlotIndex() { return slot; }
}
