// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output {
        void m_246342_(ItemStack stack); // accept(stack)
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); } // accept(item)
    }

    public record ItemDisplayParameters(boolean hasPermissions) {}

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters params, Output out); // accept
    }

    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) { this.displayName = displayName; this.icon = icon; this.generator = generator; }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return displayName; } // getDisplayName
    public ItemStack m_40787_() { return icon.get(); } // getIconItem
    public List<ItemStack> m_261235_() { return displayItems; } // getDisplayItems

    /** buildContents: runs the generator; the same item twice throws, as in the game. */
    public void m_269498_(ItemDisplayParameters params) {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(params, stack -> {
            // Stacks of any count are taken here, where the game throws unless the count is
            // exactly 1.
            for (ItemStack s : items) if (ItemStack.m_150942_(s, stack)) throw new IllegalStateException("Duplicate tab entry " + stack.m_41720_());
            items.add(stack);
        });
        // No BuildCreativeModeTabContentsEvent is posted here, unlike Forge, which fires it while
        // building tab contents.
        displayItems = Collections.unmodifiableList(items);
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder m_257941_(Component t) { title = t; return this; } // title
        public Builder m_257737_(Supplier<ItemStack> i) { icon = i; return this; } // icon
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); } // build
    }
}
