// Stand-in for Minecraft's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    /**
     * Wood and stone take the empty ingredient here, so their tier accepts no repair item, unlike
     * Minecraft's planks and stone tool materials tags.
     */
    WOOD(0, 59, 2.0f, 0.0f, 15, () -> Ingredient.f_43901_),
    STONE(1, 131, 4.0f, 1.0f, 5, () -> Ingredient.f_43901_),
    IRON(2, 250, 6.0f, 2.0f, 14, () -> Ingredient.m_43929_(Items.f_42416_)),
    DIAMOND(3, 1561, 8.0f, 3.0f, 10, () -> Ingredient.m_43929_(Items.f_42415_)),
    GOLD(0, 32, 12.0f, 0.0f, 22, () -> Ingredient.m_43929_(Items.f_42417_)),
    NETHERITE(4, 2031, 9.0f, 4.0f, 15, () -> Ingredient.m_43929_(Items.f_42418_));

    private final int level, uses, enchantmentValue;
    private final float speed, damage;
    private final Supplier<Ingredient> repair;

    Tiers(int level, int uses, float speed, float damage, int ench, Supplier<Ingredient> repair) {
        this.level = level; this.uses = uses; this.speed = speed; this.damage = damage; this.enchantmentValue = ench; this.repair = repair;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchantmentValue; }
    @Override public Ingredient m_6282_() { return repair.get(); }
}
