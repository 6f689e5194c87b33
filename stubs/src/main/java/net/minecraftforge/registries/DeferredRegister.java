// Stand-in for Forge's DeferredRegister: entries made and registered when the loader fills their registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private record Entry<T>(RegistryObject<T> object, Supplier<? extends T> factory) {}

    private final MappedRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean attached;

    private DeferredRegister(MappedRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> reg, String modid) { return new DeferredRegister<>((MappedRegistry<T>) reg, modid); }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(MappedRegistry.of(key), modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        // Nothing is checked here: Forge rejects a duplicate name and any entry added after
        // RegisterEvent has fired.
        entries.add(new Entry<>((RegistryObject<T>) obj, factory));
        return obj;
    }

    /** Attaches this register to the mod bus: its entries are made when the loader posts RegisterEvent for its registry. */
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, e -> {
            if (e.getRegistry() != registry) return;
            for (Entry<T> en : entries) {
                T value = en.factory.get();
                registry.register(en.object.getId(), value);
                en.object.fill(value);
            }
        });
    }

    public List<RegistryObject<T>> getEntries() { return entries.stream().map(Entry::object).toList(); }
}
