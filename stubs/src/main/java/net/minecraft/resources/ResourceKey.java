// Stand-in for Minecraft's ResourceKey: a registry name plus an entry name.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> m_135788_(ResourceLocation name) { // createRegistryKey
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), name);
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, ResourceLocation location) { // create
        return new ResourceKey<>(registry.location(), location);
    }

    public ResourceLocation m_135782_() { return location; } // location
}
