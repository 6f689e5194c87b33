// Stand-in for the client half of Forge's loading: the client registration events, the renderers they yield, and client setup.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientLoader {
    /** The layer definitions the mod registered. */
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    static void registerClient(EventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        modBus.post(new RegisterKeyMappingsEvent(mc.keyMappings));
        modBus.post(new RegisterColorHandlersEvent.Block(mc.m_91298_()));
        for (var item : net.minecraftforge.registries.ForgeRegistries.ITEMS) // Forge's own handler: each spawn egg tinted with its two colours
            if (item instanceof net.minecraftforge.common.ForgeSpawnEggItem egg) mc.itemColors().m_92689_((stack, layer) -> egg.m_43211_(layer), egg);
        modBus.post(new RegisterColorHandlersEvent.Item(mc.itemColors()));
        Map<ModelLayerLocation, LayerDefinition> baked = new LinkedHashMap<>();
        LAYERS.forEach((k, v) -> baked.put(k, v.get()));
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_(), mc.m_91289_(), new EntityModelSet(baked));
        providers.forEach((type, p) -> mc.m_91290_().renderers.put(type, p.m_174009_(ctx)));
    }

    static void setupClient(EventBus modBus) {
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        // Unlike Forge, which hands FMLClientSetupEvent to mods in parallel, listeners here run
        // one after another on the calling thread.
        modBus.post(setup);
        setup.runEnqueuedWork();
    }
}
