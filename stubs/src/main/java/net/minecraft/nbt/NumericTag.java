// Stand-in for Minecraft's NumericTag (ByteTag, ShortTag, IntTag, LongTag, FloatTag, DoubleTag in one).
package net.minecraft.nbt;

public class NumericTag implements Tag {
    final Number value;
    private final byte id;

    NumericTag(Number value, byte id) { this.value = value; this.id = id; }

    public static NumericTag ofDouble(double d) { return new NumericTag(d, TAG_DOUBLE); }
    public static double asDouble(Tag t) { return t instanceof NumericTag n ? n.value.doubleValue() : 0; }

    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return String.valueOf(value); }
}
