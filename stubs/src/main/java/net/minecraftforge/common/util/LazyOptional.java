// Stand-in for Forge's LazyOptional: a value that may be absent.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Holds the value directly, unlike Forge's lazily resolved supplier; map yields Optional, not
 * LazyOptional.
 */
public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) { this.value = value; }

    public static <T> LazyOptional<T> of(T value) { return new LazyOptional<>(value); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

    public Optional<T> resolve() { return Optional.ofNullable(value); }
    public boolean isPresent() { return value != null; }
    public void ifPresent(Consumer<? super T> c) { if (value != null) c.accept(value); }
    public <U> Optional<U> map(java.util.function.Function<? super T, ? extends U> f) { return resolve().map(f); }
}
