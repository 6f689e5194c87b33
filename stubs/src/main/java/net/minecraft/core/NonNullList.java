// Stand-in for Minecraft's NonNullList: a list with a default element, fixed-size or growable.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E def) { this.list = list; defaultValue = def; }

    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); } // create
    public static <E> NonNullList<E> m_122780_(int size, E def) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, def)), def); } // withSize

    @Override public E get(int i) { return list.get(i); }
    /**
     * A null becomes the default value here, unlike Minecraft, which throws.
     */
    @Override public E set(int i, E e) { return list.set(i, e == null ? defaultValue : e); }
    /**
     * Accepts null, unlike Minecraft, which throws.
     */
    @Override public void add(int i, E e) { list.add(i, e); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (defaultValue == null) list.clear(); else Collections.fill(list, defaultValue); }
}
