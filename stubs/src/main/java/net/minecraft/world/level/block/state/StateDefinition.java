// Stand-in for Minecraft's StateDefinition: every state of a block, one per combination of its property values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<BlockState> states = new ArrayList<>();
    private final List<Property<?>> properties;

    /**
     * Properties combine in the order added; the game orders them by name, so the order of states
     * and what any() returns can differ.
     */
    StateDefinition(Block block, List<Property<?>> properties) {
        this.properties = properties;
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.m_6908_()) { Map<Property<?>, Comparable<?>> c = new LinkedHashMap<>(m); c.put(p, v); next.add(c); }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> m : combos) states.add(new BlockState(block, m, this));
    }

    @SuppressWarnings("unchecked") public List<S> m_61056_() { return (List<S>) states; } // getPossibleStates
    public List<Property<?>> m_61092_() { return properties; } // getProperties
    @SuppressWarnings("unchecked") public S m_61090_() { return (S) states.get(0); } // any

    BlockState find(Map<Property<?>, Comparable<?>> values) {
        for (BlockState s : states) if (s.values().equals(values)) return s;
        throw new IllegalArgumentException("No state with " + values);
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Accepts a repeated property, where the game's builder throws on a duplicate name.
         */
        public Builder<O, S> m_61104_(Property<?>... ps) { properties.addAll(List.of(ps)); return this; } // add
        public StateDefinition<O, S> build() { return new StateDefinition<>(owner, properties); }
    }
}
