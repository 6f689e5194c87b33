// Stand-in for Minecraft's Ingredient: the items a slot accepts.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of()); // EMPTY
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList()); } // of

    /**
     * The empty ingredient rejects even an empty stack, unlike Minecraft's, which accepts an empty
     * stack there.
     */
    @Override public boolean test(@Nullable ItemStack s) { return s != null && !s.m_41619_() && items.contains(s.m_41720_()); }
    public ItemStack[] m_43908_() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); } // getItems
    public boolean m_43947_() { return items.isEmpty(); } // isEmpty
}
