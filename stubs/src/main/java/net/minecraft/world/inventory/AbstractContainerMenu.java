// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and the game's shift-click merge.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_(); // slots
    public final int f_38840_; // containerId
    @Nullable private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int id) { menuType = type; f_38840_ = id; }

    public MenuType<?> m_6772_() { return menuType; } // getType
    protected Slot m_38897_(Slot s) { s.f_40219_ = f_38839_.size(); f_38839_.add(s); return s; } // addSlot
    public Slot m_38853_(int i) { return f_38839_.get(i); } // getSlot
    public abstract boolean m_6875_(Player p); // stillValid
    public abstract ItemStack m_7648_(Player p, int index); // quickMoveStack
    /**
     * Empty here; the game's menu gives back or drops the stack held on the cursor.
     */
    public void m_6877_(Player p) {} // removed

    /** moveItemStackTo: merges into stacks of the same item in the range, then empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in)) {
                    int max = Math.min(slot.m_5866_(stack), stack.m_41741_());
                    int n = Math.min(stack.m_41613_(), max - in.m_41613_());
                    if (n > 0) { in.m_41769_(n); stack.m_41774_(n); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                    slot.m_5852_(stack.m_41620_(n));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
