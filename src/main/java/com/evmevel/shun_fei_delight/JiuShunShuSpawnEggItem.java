/*
 * Spawn egg for the JIU_SHUN_SHU type, fetched through a supplier so the registry entry is read
 * when needed rather than when the item is built.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

/**
 * JiuShunShuSpawnEggItem — 九顺树刷怪蛋
 */
public class JiuShunShuSpawnEggItem extends ForgeSpawnEggItem
{
    public JiuShunShuSpawnEggItem()
    {
        super(
                () -> EvmeVelDelightMod.JIU_SHUN_SHU.get(),
                0x8B4513,  // 底色：棕色
                0xD2691E,  // 斑点：巧克力色
                new Item.Properties()
        );
    }
}
