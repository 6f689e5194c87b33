/*
 * Fixed numbers for the bixi armor material. Durability and protection are looked up per armor
 * type by its slot index; the other members return constants, and the ingredient is the single
 * BIXI item.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class BixiArmorMaterial implements ArmorMaterial {
    /**
     * Four entries indexed by slot index; any index outside 0–3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] DURABILITY = new int[]{11, 14, 16, 11};
    private static final int[] PROTECTION = new int[]{3, 6, 8, 3};

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // The base is scaled by 33, e.g. index 2 gives 16 × 33 = 528.
        return DURABILITY[type.m_266308_().m_20749_()] * 33;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return PROTECTION[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return 10;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11673_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(EvmeVelDelightMod.BIXI.get());
    }

    @Override
    public String m_6082_() {
        return "shun_fei_delight:bixi";
    }

    @Override
    public float m_6651_() {
        return 2.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
