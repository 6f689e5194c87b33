// Stand-in for Minecraft's BlockState: a block with its property values; one shared object per combination.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    @SuppressWarnings("unchecked")
    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block; this.values = values; this.definition = (StateDefinition<Block, BlockState>) definition;
    }

    Map<Property<?>, Comparable<?>> values() { return values; }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block b) { return block == b; } // is(Block)
    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.contains(tag, block); } // is(TagKey)
    /**
     * Only this one block counts as air; the game also counts cave air and void air.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir
    /**
     * Any non-air block with collision counts; the game asks whether the state is solid.
     */
    public boolean m_280296_() { return !m_60795_() && block.hasCollision(); } // blocksMotion
    /**
     * Only air and liquid blocks count; the game reads a replaceable flag from the block's
     * properties.
     */
    public boolean m_247087_() { return m_60795_() || block instanceof net.minecraft.world.level.block.LiquidBlock; } // canBeReplaced
    public boolean m_60834_() { return block.requiresTool(); } // requiresCorrectToolForDrops
    public float m_60800_(net.minecraft.world.level.BlockGetter l, net.minecraft.core.BlockPos p) { return block.destroyTime(); } // getDestroySpeed
    public Collection<Property<?>> m_61147_() { return values.keySet(); } // getProperties
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); } // hasProperty
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T m_61143_(Property<T> p) { // getValue
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) v;
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) { // setValue
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.m_6908_().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + block);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return definition.find(m);
    }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
