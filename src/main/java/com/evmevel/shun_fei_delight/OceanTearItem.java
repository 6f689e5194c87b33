package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;

/**
 * ShibaLionEntity's taming and affinity food.
 */
public class OceanTearItem extends Item {
    public OceanTearItem(Properties properties) {
        super(properties);
    }
}
