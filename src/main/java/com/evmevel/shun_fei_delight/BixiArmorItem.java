package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * Marker type: BixiSetBonusHandler checks for this class, not for the material.
 */
public class BixiArmorItem extends ArmorItem {
    public BixiArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }
}
