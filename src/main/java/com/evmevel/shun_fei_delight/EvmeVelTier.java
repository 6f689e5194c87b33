/*
 * A tool tier held in a one-constant enum, so every tool using INSTANCE shares one object; all six
 * methods return fixed values, five numbers and one ingredient, none of them computed.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum EvmeVelTier implements Tier {

    INSTANCE;

    @Override
    public int m_6609_() {
        return 300;
    }

    @Override
    public float m_6624_() {
        return 6.5f;
    }

    @Override
    public float m_6631_() {
        return 2.5f;
    }

    @Override
    public int m_6604_() {
        return 2;
    }

    @Override
    public int m_6601_() {
        return 14;
    }

    @Override
    public Ingredient m_6282_() {
        // Same ingot ingredient as EvmeVelArmorMaterial.
        return Ingredient.m_43929_(EvmeVelDelightMod.CONCENTRATED_SHUN_FEI_INGOT.get());
    }
}
