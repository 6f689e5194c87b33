/*
 * Spawn egg for the lion entity type, which is looked up through a supplier when needed, with the
 * two given colors.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class ShibaLionSpawnEggItem extends ForgeSpawnEggItem {
    public ShibaLionSpawnEggItem() {
        super(() -> EvmeVelDelightMod.SHIBA_LION.get(), 0xFF6600, 0xFFFF00, new Item.Properties());
    }
}
