// Stand-in for Minecraft's CompoundTag: a map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order, unlike Minecraft's hash map, so iteration order can differ.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    private Number num(String k) { return tags.get(k) instanceof NumericTag n ? n.value : 0; }

    public Tag m_128365_(String k, Tag v) { return tags.put(k, v); } // put
    public Tag m_128423_(String k) { return tags.get(k); } // get
    public boolean m_128441_(String k) { return tags.containsKey(k); } // contains
    public boolean m_128425_(String k, int type) { // contains(key, type)
        Tag t = tags.get(k);
        return t != null && (t.m_7060_() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }
    public void m_128473_(String k) { tags.remove(k); } // remove
    public Set<String> m_128431_() { return tags.keySet(); } // getAllKeys
    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty
    public int m_128440_() { return tags.size(); } // size

    public void m_128379_(String k, boolean v) { tags.put(k, new NumericTag((byte) (v ? 1 : 0), TAG_BYTE)); } // putBoolean
    public void m_128344_(String k, byte v) { tags.put(k, new NumericTag(v, TAG_BYTE)); } // putByte
    public void m_128376_(String k, short v) { tags.put(k, new NumericTag(v, TAG_SHORT)); } // putShort
    public void m_128405_(String k, int v) { tags.put(k, new NumericTag(v, TAG_INT)); } // putInt
    public void m_128356_(String k, long v) { tags.put(k, new NumericTag(v, TAG_LONG)); } // putLong
    public void m_128350_(String k, float v) { tags.put(k, new NumericTag(v, TAG_FLOAT)); } // putFloat
    public void m_128347_(String k, double v) { tags.put(k, new NumericTag(v, TAG_DOUBLE)); } // putDouble
    public void m_128359_(String k, String v) { tags.put(k, StringTag.m_129297_(v)); } // putString
    public void m_128388_(String k, long[] v) { tags.put(k, new LongArrayTag(v)); } // putLongArray
    public void m_128362_(String k, UUID u) { // putUUID
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        tags.put(k, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    public boolean m_128471_(String k) { return num(k).byteValue() != 0; } // getBoolean
    public byte m_128445_(String k) { return num(k).byteValue(); } // getByte
    public short m_128448_(String k) { return num(k).shortValue(); } // getShort
    public int m_128451_(String k) { return num(k).intValue(); } // getInt
    public long m_128454_(String k) { return num(k).longValue(); } // getLong
    public float m_128457_(String k) { return num(k).floatValue(); } // getFloat
    public double m_128459_(String k) { return num(k).doubleValue(); } // getDouble
    public long[] m_128467_(String k) { return tags.get(k) instanceof LongArrayTag a ? a.value : new long[0]; } // getLongArray
    public String m_128461_(String k) { Tag t = tags.get(k); return t instanceof StringTag ? t.m_7916_() : ""; } // getString
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_128437_(String k, int type) { // getList
        if (tags.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type)) return l;
        return new ListTag();
    }
    public boolean m_128403_(String k) { return tags.get(k) instanceof IntArrayTag a && a.value.length == 4; } // hasUUID
    public UUID m_128342_(String k) { // getUUID
        int[] a = ((IntArrayTag) tags.get(k)).value;
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /**
     * A nested compound present on both sides is replaced by a copy here, unlike Minecraft, which
     * merges the two recursively.
     */
    public CompoundTag m_128391_(CompoundTag other) { other.tags.forEach((k, v) -> tags.put(k, v.m_6426_())); return this; } // merge

    @Override public byte m_7060_() { return TAG_COMPOUND; }
    @Override public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints Java map syntax, unlike Minecraft, which prints stringified NBT.
     */
    @Override public String toString() { return tags.toString(); }
}
