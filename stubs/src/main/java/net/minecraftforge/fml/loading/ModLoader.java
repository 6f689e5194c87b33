// Stand-in for the part of Forge that starts a mod: reads mods.toml, constructs the @Mod class, registers subscribers, fills registries and runs setup.
package net.minecraftforge.fml.loading;

import com.moandjiezana.toml.Toml;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import top.theillusivec4.curios.CuriosStandIn;

public class ModLoader {
    /** The registries in the order they are filled: what a registry's entries read must come first. */
    static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(
            Registries.f_256840_, Registries.f_256929_, Registries.f_256973_, ForgeRegistries.Keys.FLUID_TYPES, Registries.f_256808_,
            Registries.f_256747_, Registries.f_256913_, Registries.f_256939_, Registries.f_256762_, Registries.f_256805_,
            Registries.f_256749_, Registries.f_256798_, Registries.f_256969_, Registries.f_256728_, Registries.f_279569_);

    /** What loading produced. */
    public record Loaded(String modId, String version, Object instance, EventBus modBus, Dist dist,
                         List<Class<?>> subscribers, Map<String, String> dependencies) {}

    private static Loaded loaded;

    /** The side the mod was loaded as, or null before loading. */
    public static Dist loadedDist() { return loaded == null ? null : loaded.dist(); }

    /** Loads the mod found on the classpath, once per run; a second call returns the same result. */
    public static synchronized Loaded load(Dist dist) {
        if (loaded != null) {
            if (loaded.dist() != dist) throw new IllegalStateException("Already loaded as " + loaded.dist());
            return loaded;
        }
        try {
            loaded = doLoad(dist);
        } catch (ReflectiveOperationException | IOException e) {
            throw new RuntimeException("Mod loading failed", e);
        }
        return loaded;
    }

    private static Loaded doLoad(Dist dist) throws ReflectiveOperationException, IOException {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Toml mods;
        try (InputStream in = toml.openStream()) { mods = new Toml().read(in); }
        if (!"javafml".equals(mods.getString("modLoader"))) throw new IllegalStateException("Not a javafml mod: " + mods.getString("modLoader"));
        // Only the first [[mods]] entry is loaded, while Forge loads every mod the file lists.
        Toml mod = mods.getTables("mods").get(0);
        String modId = mod.getString("modId");
        // Forge, Minecraft and Curios are listed with fixed versions whether present or not, while
        // Forge's mod list holds only mods it actually found.
        ModList.get().add("forge", "47.2.0");
        ModList.get().add("minecraft", "1.20.1");
        ModList.get().add("curios", "5.4.0");
        ModList.get().add(modId, mod.getString("version"));
        Map<String, String> deps = new LinkedHashMap<>();
        List<Toml> depTables = mods.getTables("dependencies." + modId);
        if (depTables != null) for (Toml d : depTables) deps.put(d.getString("modId"), d.getString("versionRange"));
        // Only the presence of mandatory dependencies is checked, and versionRange is stored but
        // never compared, whereas Forge refuses to load on a version mismatch.
        for (String dep : deps.keySet())
            if (Boolean.TRUE.equals(mandatory(depTables, dep)) && !ModList.get().isLoaded(dep)) throw new IllegalStateException("Missing dependency " + dep);

        List<Class<?>> classes = scan(toml);
        EventBus modBus = new EventBus();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));

        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !List.of(sub.value()).contains(dist)) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            subscribers.add(c);
        }

        CuriosStandIn.init();
        Object instance = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));

        for (ResourceKey<? extends Registry<?>> key : ORDER) modBus.post(new RegisterEvent(MappedRegistry.of(cast(key))));
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        if (dist.isClient()) ClientLoader.registerClient(modBus);

        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        // Forge dispatches setup events to mods in parallel, while here listeners run in turn on
        // this thread, then the enqueued work.
        modBus.post(setup);
        setup.runEnqueuedWork();
        if (dist.isClient()) ClientLoader.setupClient(modBus);
        // Forge posts InterModEnqueueEvent and InterModProcessEvent around this point, and this
        // stub posts neither to the mod bus.
        CuriosStandIn.processImc();

        // Vanilla fills creative tab contents when first needed, such as on opening the creative
        // screen, while here every tab is built once, at load.
        for (CreativeModeTab tab : MappedRegistry.of(Registries.f_279569_)) tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        return new Loaded(modId, mod.getString("version"), instance, modBus, dist, subscribers, deps);
    }

    private static Boolean mandatory(List<Toml> deps, String id) {
        for (Toml d : deps) if (id.equals(d.getString("modId"))) return d.getBoolean("mandatory", true);
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<Registry<T>> cast(ResourceKey<? extends Registry<?>> k) { return (ResourceKey<Registry<T>>) k; }

    /** The classes beside mods.toml (the mod's jar or its classes folder), loaded without running their static code. */
    private static List<Class<?>> scan(URL toml) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            String jar = url.substring("jar:file:".length(), url.indexOf("!/"));
            try (JarFile jf = new JarFile(java.net.URLDecoder.decode(jar, java.nio.charset.StandardCharsets.UTF_8))) {
                jf.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root;
            try { root = Paths.get(toml.toURI()).getParent().getParent(); } catch (java.net.URISyntaxException e) { throw new IOException(e); }
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> out = new ArrayList<>();
        ClassLoader cl = ModLoader.class.getClassLoader();
        for (String n : names) {
            if (n.contains("module-info")) continue;
            Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl);
            if (!Modifier.isPublic(c.getModifiers()) && c.getEnclosingClass() == null) continue;
            out.add(c);
        }
        return out;
    }
}
