// Stand-in for Minecraft's LongArrayTag.
package net.minecraft.nbt;

public class LongArrayTag implements Tag {
    final long[] value;

    public LongArrayTag(long[] value) { this.value = value; }

    @Override public byte m_7060_() { return TAG_LONG_ARRAY; }
    @Override public Tag m_6426_() { return new LongArrayTag(value.clone()); }
    @Override public boolean equals(Object o) { return o instanceof LongArrayTag t && java.util.Arrays.equals(t.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
}
