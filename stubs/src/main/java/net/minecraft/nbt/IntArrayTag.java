// Stand-in for Minecraft's IntArrayTag (UUIDs are saved as four ints).
package net.minecraft.nbt;

public class IntArrayTag implements Tag {
    final int[] value;

    public IntArrayTag(int[] value) { this.value = value; }

    @Override public byte m_7060_() { return TAG_INT_ARRAY; }
    @Override public Tag m_6426_() { return new IntArrayTag(value.clone()); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && java.util.Arrays.equals(t.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
}
