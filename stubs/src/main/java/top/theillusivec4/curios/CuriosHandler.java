// Stand-in for the Curios mod's inventory of one entity: its slots by type, equipping, ticking and drop rules.
package top.theillusivec4.curios;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class CuriosHandler implements ICuriosItemHandler {
    public static class Stacks implements ICurioStacksHandler {
        final List<ItemStack> stacks = new ArrayList<>(), previous = new ArrayList<>(); // previous: each slot's copy from the last tick

        Stacks(int size) { grow(size); }

        void grow(int n) { for (int i = 0; i < n; i++) { stacks.add(ItemStack.f_41583_); previous.add(ItemStack.f_41583_); } }

        @Override public List<ItemStack> getStacks() { return stacks; }
        @Override public int getSlots() { return stacks.size(); }
    }

    private final LivingEntity wearer;
    private final Map<String, Stacks> curios = new LinkedHashMap<>();

    public CuriosHandler(LivingEntity wearer, Map<String, Integer> types) {
        this.wearer = wearer;
        types.forEach((id, size) -> curios.put(id, new Stacks(size)));
    }

    @Override public Map<String, ICurioStacksHandler> getCurios() { return new LinkedHashMap<>(curios); }
    @Override public LivingEntity getWearer() { return wearer; }

    @Override public void growSlotType(String id, int amount) {
        Stacks s = curios.get(id);
        if (s != null && amount > 0) s.grow(amount);
    }

    private List<SlotResult> all() {
        List<SlotResult> out = new ArrayList<>();
        curios.forEach((id, s) -> {
            for (int i = 0; i < s.stacks.size(); i++) out.add(new SlotResult(new SlotContext(id, wearer, i, false, true), s.stacks.get(i)));
        });
        return out;
    }

    @Override public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return all().stream().filter(r -> !r.stack().m_41619_() && filter.test(r.stack())).findFirst();
    }

    @Override public IItemHandlerModifiable getEquippedCurios() {
        return new IItemHandlerModifiable() {
            @Override public int getSlots() { return all().size(); }
            @Override public ItemStack getStackInSlot(int i) { return all().get(i).stack(); }
            @Override public void setStackInSlot(int i, ItemStack stack) { SlotContext c = all().get(i).slotContext(); set(c, stack); }
        };
    }

    /** Puts a stack into a slot, calling onUnequip on what leaves and onEquip on what comes in, as Curios does. */
    public void set(SlotContext ctx, ItemStack stack) {
        Stacks s = curios.get(ctx.identifier());
        ItemStack prev = s.stacks.get(ctx.index());
        s.stacks.set(ctx.index(), stack);
        changed(ctx, prev, stack);
        s.previous.set(ctx.index(), stack.m_41777_());
    }

    private static void changed(SlotContext ctx, ItemStack prev, ItemStack stack) {
        if (!prev.m_41619_() && prev.m_41720_() instanceof ICurioItem c) c.onUnequip(ctx, stack, prev);
        if (!stack.m_41619_() && stack.m_41720_() instanceof ICurioItem c) c.onEquip(ctx, prev, stack);
    }

    /** Every slot of a type the stack may go into (CuriosTags), free and accepted by canEquip; empty when none. */
    public Optional<SlotContext> freeSlotFor(ItemStack stack) {
        if (!(stack.m_41720_() instanceof ICurioItem item)) return Optional.empty();
        for (SlotResult r : all()) {
            SlotContext c = r.slotContext();
            if (r.stack().m_41619_() && CuriosTags.allows(c.identifier(), stack) && item.canEquip(c, stack)) return Optional.of(c);
        }
        return Optional.empty();
    }

    /** Calls curioTick for each worn item, once a tick; then a slot whose stack no longer matches its copy from the last tick
     *  (replaced, or its data changed, durability included) gets onUnequip with the old copy and onEquip with the new stack. */
    public void tick() {
        for (SlotResult r : all()) {
            ItemStack stack = r.stack();
            if (!stack.m_41619_() && stack.m_41720_() instanceof ICurioItem c) c.curioTick(r.slotContext(), stack);
            List<ItemStack> previous = curios.get(r.slotContext().identifier()).previous;
            ItemStack prev = previous.get(r.slotContext().index());
            if (ItemStack.m_41728_(stack, prev)) continue;
            changed(r.slotContext(), prev, stack);
            previous.set(r.slotContext().index(), stack.m_41777_());
        }
    }

    /** As Curios keeps it with the wearer's saved data: each type's slots, with what they hold. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        curios.forEach((id, s) -> {
            ListTag items = new ListTag();
            s.stacks.forEach(stack -> items.add(stack.m_41739_(new CompoundTag())));
            tag.m_128365_(id, items);
        });
        return tag;
    }

    /** Reads back what save wrote: slots grown to the saved count and filled; Curios' tick then equips them. */
    public void load(CompoundTag tag) {
        for (String id : tag.m_128431_()) {
            Stacks s = curios.get(id);
            if (s == null) continue;
            ListTag items = tag.m_128437_(id, 10);
            s.grow(items.size() - s.getSlots());
            for (int i = 0; i < items.size(); i++) s.stacks.set(i, ItemStack.m_41712_(items.m_128728_(i)));
        }
    }

    public List<SlotResult> worn() { return all().stream().filter(r -> !r.stack().m_41619_()).toList(); }
}
