// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only lookups here; Forge's interface has many more methods.
 */
public interface IForgeRegistry<T> extends Iterable<T> {
    T getValue(ResourceLocation id);
    ResourceLocation getKey(T value);
    boolean containsKey(ResourceLocation id);
    Collection<T> getValues();
    Set<ResourceLocation> getKeys();
    ResourceKey<? extends Registry<T>> getRegistryKey();
}
