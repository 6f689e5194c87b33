/*
 * Gate shared by special curios: canEquipCurio ignores the stack and allows equipping only while
 * the entity wears SevenShunRingItem.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * 带 七顺之忆 准入门槛的特殊饰品共用：未佩戴七顺之忆时无法装备。
 */
public interface ISpecialShunItem {

    static boolean canEquipCurio(ItemStack stack, LivingEntity entity) {
        return SevenShunRingItem.isWearing(entity);
    }
}
