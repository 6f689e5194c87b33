/*
 * Armor stats for the set. Durability and protection come from arrays indexed by equipment slot
 * index, and every other value is a fixed constant.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class ZhangShengDiJunArmorMaterial implements ArmorMaterial {

    private static final int[] DURABILITY = {15, 18, 20, 15};
    private static final int[] PROTECTION = {6, 12, 14, 6};

    public int m_266425_(ArmorItem.Type type) {
        // The slot index runs feet 0, legs 1, chest 2, head 3. So boots get 15 × 37 = 555,
        // leggings 666, chestplate 740 and helmet 555.
        return DURABILITY[type.m_266308_().m_20749_()] * 37;
    }

    public int m_7366_(ArmorItem.Type type) {
        // The same index gives boots 6, leggings 12, chestplate 14 and helmet 6.
        return PROTECTION[type.m_266308_().m_20749_()];
    }

    public int m_6646_() {
        return 20;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11679_;
    }

    public Ingredient m_6230_() {
        return Ingredient.m_43929_(EvmeVelDelightMod.ZHANG_SHENG_DI_JUN_CORE.get());
    }

    public String m_6082_() {
        return "shun_fei_delight:zhang_sheng";
    }

    public float m_6651_() {
        return 5.0f;
    }

    public float m_6649_() {
        return 0.3f;
    }
}
