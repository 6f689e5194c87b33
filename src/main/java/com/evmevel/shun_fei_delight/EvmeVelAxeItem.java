/*
 * Passes tier, attack damage and speed unchanged to AxeItem and adds no behaviour of its own.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Tier;

/**
 * The SHUN_FEI axe.
 */
public class EvmeVelAxeItem extends AxeItem {
    public EvmeVelAxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
