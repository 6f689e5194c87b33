// Stand-in for Minecraft's Inventory: 36 item slots, armour and offhand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory implements net.minecraft.world.Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) { f_35978_ = player; }

    private List<NonNullList<ItemStack>> compartments() { return List.of(f_35974_, f_35975_, f_35976_); }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); } // getSelected
    @Override public int m_6643_() { return 41; } // getContainerSize
    public ItemStack m_8020_(int slot) { // getItem
        for (NonNullList<ItemStack> l : compartments()) { if (slot < l.size()) return l.get(slot); slot -= l.size(); }
        return ItemStack.f_41583_;
    }
    public void m_6836_(int slot, ItemStack s) { // setItem
        for (NonNullList<ItemStack> l : compartments()) { if (slot < l.size()) { l.set(slot, s); return; } slot -= l.size(); }
    }
    public boolean m_36063_(ItemStack s) { return f_35974_.stream().anyMatch(i -> !i.m_41619_() && ItemStack.m_150942_(i, s)); } // contains
    public int m_18947_(net.minecraft.world.item.Item item) { int n = 0; for (NonNullList<ItemStack> l : compartments()) for (ItemStack s : l) if (s.m_150930_(item)) n += s.m_41613_(); return n; } // countItem

    /** add: merges into stacks of the same item, then takes free slots; false when some is left. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(n); stack.m_41774_(n);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) { f_35974_.set(i, stack.m_41777_()); stack.m_41764_(0); }
        }
        return stack.m_41619_();
    }

    /** save: each stack that is not empty, with its slot number (armour from 100, offhand at 150, as the game numbers them). */
    public net.minecraft.nbt.ListTag m_36026_(net.minecraft.nbt.ListTag out) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41619_()) continue;
            net.minecraft.nbt.CompoundTag t = new net.minecraft.nbt.CompoundTag();
            t.m_128344_("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
            out.add(s.m_41739_(t));
        }
        return out;
    }
    public void m_36035_(net.minecraft.nbt.ListTag in) { // load
        for (int i = 0; i < in.size(); i++) {
            net.minecraft.nbt.CompoundTag t = in.m_128728_(i);
            int slot = t.m_128445_("Slot") & 255;
            m_6836_(slot < 36 ? slot : slot < 150 ? slot - 100 + 36 : 40, ItemStack.m_41712_(t));
        }
    }
}