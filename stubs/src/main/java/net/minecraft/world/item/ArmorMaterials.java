// Stand-in for Minecraft's ArmorMaterials: leather, the one vanilla material used here.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER;

    private static final int[] DEFENSE = {1, 2, 3, 1}; // boots, leggings, chestplate, helmet

    /**
     * Helmet 65, chestplate 75, leggings 80, boots 55 here; the game's leather has 55, 80, 75, 65.
     */
    @Override public int m_266425_(ArmorItem.Type t) { return new int[]{13, 15, 16, 11}[t.ordinal()] * 5; }
    @Override public int m_7366_(ArmorItem.Type t) { return DEFENSE[3 - t.ordinal()]; }
    @Override public int m_6646_() { return 15; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    @Override public Ingredient m_6230_() { return Ingredient.m_43929_(Items.f_42454_); }
    @Override public String m_6082_() { return "leather"; }
    @Override public float m_6651_() { return 0; }
    @Override public float m_6649_() { return 0; }
}
