// Stand-in for Minecraft's LootTable: weighted entries rolled a number of times.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(0); // EMPTY

    private record Entry(Supplier<ItemStack> stack, int weight) {}

    private final int rolls;
    private final List<Entry> entries = new ArrayList<>();

    public LootTable(int rolls) { this.rolls = rolls; }

    public LootTable add(Supplier<ItemStack> stack, int weight) { entries.add(new Entry(stack, weight)); return this; }

    /** getRandomItems */
    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> out = new ArrayList<>();
        int total = entries.stream().mapToInt(Entry::weight).sum();
        // Picks one weighted entry per roll, unlike the game's pools with their conditions and
        // functions.
        for (int r = 0; r < rolls && total > 0; r++) {
            int pick = params.m_287258_().f_46441_.m_188503_(total);
            for (Entry e : entries) { if ((pick -= e.weight) < 0) { ItemStack s = e.stack.get(); if (!s.m_41619_()) out.add(s); break; } }
        }
        return out;
    }
}
