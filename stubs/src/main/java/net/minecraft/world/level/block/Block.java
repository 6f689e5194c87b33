// Stand-in for Minecraft's Block: its states, its item and what breaking it drops.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultBlockState;

    public Block(Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.build();
        defaultBlockState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {} // createBlockStateDefinition
    protected final void m_49959_(BlockState s) { defaultBlockState = s; } // registerDefaultState
    public final BlockState m_49966_() { return defaultBlockState; } // defaultBlockState
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; } // getStateDefinition
    @Override public Item m_5456_() { return BY_BLOCK.getOrDefault(this, Items.f_41852_); } // asItem
    public String m_7705_() { ResourceLocation k = BuiltInRegistries.f_256975_.m_7981_(this); return k == null ? "block.unregistered" : "block." + k.m_135827_() + "." + k.m_135815_(); } // getDescriptionId
    public void m_5548_(BlockGetter level, Entity e) { e.m_20256_(e.m_20184_().m_82542_(1.0, 0.0, 1.0)); } // updateEntityAfterFallOn
    public void m_7892_(BlockState s, Level level, BlockPos pos, Entity e) {} // entityInside
    @Override public String toString() { ResourceLocation k = BuiltInRegistries.f_256975_.m_7981_(this); return "Block{" + k + "}"; }

    /** getDrops: what the block's loot table lists (data/<ns>/loot_tables/blocks/<path>.json: each pool picks one item entry by weight,
     *  rolls times); with no table, a vanilla block drops its own item and any other block nothing. The tool is not consulted. */
    public static List<ItemStack> m_49874_(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.entity.BlockEntity be, Entity breaker, ItemStack tool) {
        Block b = state.m_60734_();
        if (b.dropsNothing()) return List.of();
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(b);
        var table = id == null ? null : Block.class.getClassLoader().getResource("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
        if (table == null) return !"minecraft".equals(id == null ? null : id.m_135827_()) || b.m_5456_() == Items.f_41852_ ? List.of() : List.of(new ItemStack(b.m_5456_()));
        List<ItemStack> out = new java.util.ArrayList<>();
        try (var r = new java.io.InputStreamReader(table.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            for (var pool : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("pools")) {
                var p = pool.getAsJsonObject();
                var roll = new net.minecraft.world.level.storage.loot.LootTable(p.has("rolls") ? p.get("rolls").getAsInt() : 1);
                for (var e : p.getAsJsonArray("entries")) {
                    var entry = e.getAsJsonObject();
                    // Entry conditions and functions are ignored and any entry type but a plain
                    // item is skipped, unlike the game, so tables that set counts or choose by
                    // tool give other drops here.
                    if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                    Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.get("name").getAsString()));
                    roll.add(() -> new ItemStack(item), entry.has("weight") ? entry.get("weight").getAsInt() : 1);
                }
                out.addAll(roll.m_287195_(new net.minecraft.world.level.storage.loot.LootParams.Builder((net.minecraft.server.level.ServerLevel) level).m_287235_(null)));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }
    /** popResource: drops a stack at the block. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The stack lands at the exact centre, with no random offset, pickup delay or doTileDrops
        // check, unlike the game.
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }
}
