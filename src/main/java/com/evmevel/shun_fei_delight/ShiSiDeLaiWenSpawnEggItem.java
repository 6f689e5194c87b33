package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class ShiSiDeLaiWenSpawnEggItem extends ForgeSpawnEggItem {

    public ShiSiDeLaiWenSpawnEggItem() {
        // The supplier looks up the registered type only when the egg needs it.
        super(() -> EvmeVelDelightMod.SHI_SI_DE_LAI_WEN.get(),
              0xAA0000, 0xFF4444, // 深红色背景, 浅红色斑点
              new Item.Properties());
    }
}
