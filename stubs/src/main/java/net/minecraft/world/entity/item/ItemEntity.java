// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this(EntityType.f_20461_, level); m_6034_(x, y, z); item = stack; }

    public ItemStack m_32055_() { return item; } // getItem
    public void m_32045_(ItemStack s) { item = s; } // setItem
    public void m_32010_(int d) { pickupDelay = d; } // setPickUpDelay
    public void m_32061_() { pickupDelay = 10; } // setDefaultPickUpDelay
    public void m_32060_() { pickupDelay = 0; } // setNoPickUpDelay

    @Override protected void m_8097_() {}
    /**
     * Only the stack is saved and loaded; Minecraft also keeps health, age, pickup delay, thrower
     * and owner.
     */
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
}
