/*
 * Hands tier, integer attack damage and speed unchanged to SwordItem and adds nothing beyond the
 * vanilla sword.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * The SHUN_FEI sword.
 */
public class EvmeVelSwordItem extends SwordItem {
    public EvmeVelSwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
