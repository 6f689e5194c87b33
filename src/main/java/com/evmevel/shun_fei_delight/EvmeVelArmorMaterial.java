/*
 * Implements the armor material interface with eight methods: two give per-type values read from
 * the four-entry arrays below, using an index taken from the armor type, and the other six return
 * fixed values, one sound, one ingredient and a namespaced name.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class EvmeVelArmorMaterial implements ArmorMaterial {

    /**
     * Both arrays are read with the same type-derived index, so they must stay the same length.
     */
    private static final int[] DURABILITY = new int[]{11, 14, 16, 11};
    private static final int[] PROTECTION = new int[]{2, 5, 7, 2};

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Scales the array entry by 30, so an entry of 16 yields 480 and an entry of 11 yields
        // 330.
        return DURABILITY[type.m_266308_().m_20749_()] * 30;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return PROTECTION[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return 12;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11673_;
    }

    @Override
    public Ingredient m_6230_() {
        // Same ingot ingredient as EvmeVelTier.
        return Ingredient.m_43929_(EvmeVelDelightMod.CONCENTRATED_SHUN_FEI_INGOT.get());
    }

    @Override
    public String m_6082_() {
        return "shun_fei_delight:shun_fei";
    }

    @Override
    public float m_6651_() {
        return 1.0f;
    }

    @Override
    public float m_6649_() {
        return 0.0f;
    }
}
