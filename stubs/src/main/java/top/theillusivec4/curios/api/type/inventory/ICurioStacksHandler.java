// Stand-in for the Curios API's ICurioStacksHandler: the stacks of one slot type.
package top.theillusivec4.curios.api.type.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface ICurioStacksHandler {
    List<ItemStack> getStacks();
    int getSlots();
}
