/*
 * A plain Item with no behaviour beyond what its properties set.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;

public class HeiBiColaItem extends Item {
    public HeiBiColaItem(Properties properties) {
        super(properties);
    }
}
