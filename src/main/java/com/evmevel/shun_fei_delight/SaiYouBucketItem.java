package com.evmevel.shun_fei_delight;

import java.util.function.Supplier;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public class SaiYouBucketItem extends BucketItem {

    public SaiYouBucketItem(Supplier<? extends Fluid> fluidSupplier, Item.Properties builder) {
        super(fluidSupplier, builder);
    }

    /**
     * Burn time in ticks, the same for every stack and recipe type, including a null recipe type.
     * At the vanilla furnace's 200 ticks per item, that smelts 80 items.
     */
    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return 16000;
    }
}
