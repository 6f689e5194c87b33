/*
 * A spawn egg for the KUAI_SANG_TI entity type, read through a supplier, with two fixed colors.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class KuaiSangTiSpawnEggItem extends ForgeSpawnEggItem {
    public KuaiSangTiSpawnEggItem() {
        super(() -> EvmeVelDelightMod.KUAI_SANG_TI.get(), 0x2F1B0E, 0x5C3A21, new Item.Properties());
    }
}
