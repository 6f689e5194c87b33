// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final List<Integer> values;
    public final int f_223002_, f_223003_; // min, max

    /**
     * Unlike the game, this accepts a negative min, or a max not above min.
     */
    protected IntegerProperty(String name, int min, int max) { super(name, Integer.class); f_223002_ = min; f_223003_ = max; values = IntStream.rangeClosed(min, max).boxed().toList(); }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); } // create
    @Override public Collection<Integer> m_6908_() { return values; }
}
