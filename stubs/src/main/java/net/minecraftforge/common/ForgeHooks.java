// Stand-in for Forge's ForgeHooks: the fuel value a furnace asks for.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    /** getBurnTime: the item's own burn time; no vanilla fuel is known here, so anything else burns 0. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> type) {
        if (stack.m_41619_()) return 0;
        int t = stack.m_41720_().getBurnTime(stack, type);
        return Math.max(t, 0);
    }
}
