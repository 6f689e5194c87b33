// Stand-in for the game's launcher: loads the mod the way Forge does and prints what was loaded.
package net.minecraftforge.fml.loading;

import java.io.PrintStream;
import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.NetworkRegistry;
import top.theillusivec4.curios.api.CuriosApi;

public class StandInLauncher {
    public static void main(String[] args) {
        // The side comes only from a --client argument, and every other run is a dedicated server;
        // Forge's launcher takes it from the launch target it was started with.
        Dist dist = List.of(args).contains("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        ModLoader.Loaded mod = ModLoader.load(dist);
        report(mod, System.out);
    }

    /** Prints the loaded mod: id and version, each registry's entries, packets, Curios slots, attributes, tabs. */
    public static void report(ModLoader.Loaded mod, PrintStream out) {
        out.println("Loaded mod " + mod.modId() + " " + mod.version() + " as " + mod.dist() + " (depends on " + mod.dependencies().keySet() + ")");
        out.println("Subscribers (" + mod.subscribers().size() + "): " + mod.subscribers().stream().map(Class::getSimpleName).toList());
        for (MappedRegistry<?> reg : MappedRegistry.all()) {
            List<String> ids = reg.getKeys().stream().filter(k -> k.m_135827_().equals(mod.modId())).map(ResourceLocation::m_135815_).toList();
            if (!ids.isEmpty()) out.println("Registry " + reg.key().location() + " (" + ids.size() + "): " + ids);
        }
        NetworkRegistry.CHANNELS.forEach((name, ch) -> ch.messages().forEach((id, m) ->
                out.println("Packet " + name + " #" + id + ": " + m.type().getSimpleName())));
        out.println("Curios slot types: " + CuriosApi.slotTypes());
        long living = 0;
        for (var e : DefaultAttributes.SUPPLIERS.entrySet()) {
            ResourceLocation id = EntityType.m_20613_(e.getKey());
            if (!id.m_135827_().equals(mod.modId())) continue;
            living++;
            out.println("Attributes " + id.m_135815_() + ": " + e.getValue().values());
        }
        out.println("Living types with attributes: " + living);
        if (mod.dist().isClient()) reportClient(mod, out);
        for (CreativeModeTab tab : MappedRegistry.of(net.minecraft.core.registries.Registries.f_279569_))
            out.println("Creative tab " + tab.m_40786_().getString() + " (" + tab.m_261235_().size() + "): " + tab.m_261235_().stream().map(s -> s.m_41720_().toString()).toList());
    }

    private static void reportClient(ModLoader.Loaded mod, PrintStream out) {
        var mc = net.minecraft.client.Minecraft.m_91087_();
        mc.m_91290_().renderers.forEach((type, r) -> {
            ResourceLocation id = EntityType.m_20613_(type);
            if (id.m_135827_().equals(mod.modId())) out.println("Renderer " + id.m_135815_() + ": " + r.getClass().getSimpleName());
        });
        out.println("Layers: " + ClientLoader.LAYERS.keySet());
        mc.keyMappings.forEach(k -> out.println("Key mapping " + k.m_90860_() + " (" + k.m_90858_() + "), key " + k.key()));
        List<String> tinted = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues().stream().filter(mc.itemColors()::has)
                .map(i -> i + "=" + Integer.toHexString(mc.itemColors().m_92676_(new net.minecraft.world.item.ItemStack(i), 0))).toList();
        out.println("Tinted items (" + tinted.size() + "): " + tinted);
        net.minecraft.client.gui.screens.MenuScreens.SCREENS.forEach((type, ctor) ->
                out.println("Menu screen " + net.minecraftforge.registries.ForgeRegistries.MENU_TYPES.getKey(type) + ": " + ctor.getClass().getSimpleName()));
    }
}
