package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Single-constant enum, so every Bixi tool shares one tier. Its figures are diamond's, as
 * BixiArmorMaterial's are diamond armour's.
 */
public enum BixiTier implements Tier {

    INSTANCE;

    @Override
    public int m_6609_() {
        return 1561;
    }

    @Override
    public float m_6624_() {
        return 8.0f;
    }

    @Override
    public float m_6631_() {
        return 3.0f;
    }

    @Override
    public int m_6604_() {
        return 3;
    }

    @Override
    public int m_6601_() {
        return 10;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(EvmeVelDelightMod.BIXI.get());
    }
}
