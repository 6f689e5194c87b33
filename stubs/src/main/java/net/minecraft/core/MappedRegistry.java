// Stand-in for Minecraft's MappedRegistry, which here also serves as Forge's registry: entries in insertion order.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private static final Map<ResourceLocation, MappedRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> MappedRegistry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) ALL.computeIfAbsent(key.location(), k -> new MappedRegistry<>(key));
    }

    public static Collection<MappedRegistry<?>> all() { return Collections.unmodifiableCollection(ALL.values()); }

    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * An unregistered value gives null, even for items and blocks, whose Minecraft registries give
     * the air id.
     */
    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    /**
     * An unknown id gives null, even for items and blocks, whose Minecraft registries give air.
     */
    @Override public T m_7745_(ResourceLocation id) { return byId.get(id); }
    @Override public Collection<T> values() { return Collections.unmodifiableCollection(byId.values()); }
    @Override public Iterator<T> iterator() { return values().iterator(); }

    @Override public T getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Collection<T> getValues() { return values(); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }
}
