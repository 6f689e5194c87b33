// Stand-in for the Curios API's ICuriosItemHandler: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * Declares only part of Curios' interface, which also has getStacksHandler, reset and more.
 */
public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();
    IItemHandlerModifiable getEquippedCurios();
    Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);
    LivingEntity getWearer();
    void growSlotType(String identifier, int amount);
}
