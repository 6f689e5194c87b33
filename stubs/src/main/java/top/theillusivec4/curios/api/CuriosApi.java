// Stand-in for the Curios API's CuriosApi: slot types from IMC, a curio handler for each living entity.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.CuriosHandler;

public class CuriosApi {
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, CuriosHandler> HANDLERS = new WeakHashMap<>();

    public interface ISlotHelper {
        void growSlotType(String identifier, int amount, LivingEntity entity);
    }

    public static Map<String, Integer> slotTypes() { return SLOT_TYPES; }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (entity == null || SLOT_TYPES.isEmpty()) return LazyOptional.empty();
        // Any living entity gets a handler once some slot type exists; in Curios only entities
        // given slots have one.
        return LazyOptional.of(HANDLERS.computeIfAbsent(entity, e -> new CuriosHandler(e, SLOT_TYPES)));
    }

    public static ISlotHelper getSlotHelper() {
        return (id, amount, entity) -> getCuriosInventory(entity).ifPresent(h -> h.growSlotType(id, amount));
    }
}
