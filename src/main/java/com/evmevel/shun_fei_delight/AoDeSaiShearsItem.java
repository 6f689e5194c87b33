/*
 * Shears that act as the parent ShearsItem, except that durability is set to 500, replacing any
 * durability already in properties.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShearsItem;

public class AoDeSaiShearsItem extends ShearsItem {

    public AoDeSaiShearsItem(Item.Properties properties) {
        super(properties.m_41499_(500)); // 耐久比铁剪刀高
    }
}
