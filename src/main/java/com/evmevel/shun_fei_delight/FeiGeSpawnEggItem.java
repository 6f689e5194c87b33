package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

// 使用官方的 ForgeSpawnEggItem 基座
public class FeiGeSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * The entity type is passed as a supplier, so FEI_GE.get() is not called while this
     * constructor runs.
     */
    public FeiGeSpawnEggItem() {
        // 官方 SpawnEgg 的构造函数：
        // 1. 绑定实体类型 2. 背景底色 3. 表面斑点色 4. 物品基础属性
        super(() -> EvmeVelDelightMod.FEI_GE.get(),
                0x8B4513, // 背景底色：褐色
                0xD2691E, // 表面斑点：橙褐色
                new Item.Properties());
    }
}
