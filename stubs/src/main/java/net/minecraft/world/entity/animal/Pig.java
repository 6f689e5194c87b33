// Stand-in for Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_29503_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22279_, 0.25); } // createAttributes

    @Override public Pig m_142606_(ServerLevel level, AgeableMob other) { return EntityType.f_20510_.m_20615_(level); }
    /**
     * Minecraft's pig accepts carrots, potatoes and beetroot; this stub accepts only the one item
     * tested.
     */
    @Override public boolean m_6898_(ItemStack s) { return s.m_150930_(Items.f_42619_); }
    @Override protected SoundEvent m_7515_() { return SoundEvents.f_12235_; }
}
