// Stand-in for Forge's LivingEntityUseItemEvent: start, tick and finish of using an item over time.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Forge also has a cancelable Stop subclass, posted when an item is released early; this stub has
 * only Start, Tick and Finish.
 */
public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;
    private int duration;

    private LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) { super(entity); this.item = item; this.duration = duration; }

    public ItemStack getItem() { return item; }
    public int getDuration() { return duration; }
    public void setDuration(int d) { duration = d; }

    @Cancelable
    public static class Start extends LivingEntityUseItemEvent {
        public Start(LivingEntity e, ItemStack item, int duration) { super(e, item, duration); }
    }

    @Cancelable
    public static class Tick extends LivingEntityUseItemEvent {
        public Tick(LivingEntity e, ItemStack item, int duration) { super(e, item, duration); }
    }

    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        public Finish(LivingEntity e, ItemStack item, int duration, ItemStack result) { super(e, item, duration); this.result = result; }

        public ItemStack getResultStack() { return result; }
        public void setResultStack(ItemStack r) { result = r; }
    }
}
