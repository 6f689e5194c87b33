/*
 * Loads the mod on the dedicated-server side and checks in one pass what the load registered under
 * the mod's id. It reads global state filled by ModLoader.load: the key count per registry, the
 * default attribute suppliers, the order of messages on the "main" channel, the curio slot sizes,
 * and the creative tab's entries and icon. The registry counts and the tab size must agree: both
 * expect 139 items.
 */
package com.evmevel.shun_fei_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** Boots the mod through the stand-in loader, as the start command does, and checks what it registered. */
class StartTest {
    @Test
    void loadsWithEveryRegistryFilled() {
        // Every check below reads registries that this call fills, so it has to run first.
        ModLoader.Loaded mod = ModLoader.load(Dist.DEDICATED_SERVER);
        assertEquals("shun_fei_delight", mod.modId());

        // Maps each registry's key text to the number of its keys whose m_135827_ equals the mod
        // id; a registry with none of them maps to 0.
        Map<String, Long> counts = MappedRegistry.all().stream().collect(Collectors.toMap(r -> r.key().location().toString(),
                r -> r.getKeys().stream().filter(k -> k.m_135827_().equals(mod.modId())).count()));
        // Zero counts are filtered out, so the expected map has to name exactly the 14 registries
        // holding entries. A new kind of registration or a changed count fails here; for example,
        // adding one item makes it 140 and also breaks the tab size check below.
        assertEquals(Map.ofEntries(Map.entry("minecraft:item", 139L), Map.entry("minecraft:entity_type", 21L), Map.entry("minecraft:block", 8L),
                Map.entry("minecraft:fluid", 6L), Map.entry("forge:fluid_type", 3L), Map.entry("minecraft:mob_effect", 2L),
                Map.entry("minecraft:enchantment", 2L), Map.entry("minecraft:sound_event", 17L), Map.entry("minecraft:potion", 3L),
                Map.entry("minecraft:menu", 2L), Map.entry("minecraft:point_of_interest_type", 1L), Map.entry("minecraft:villager_profession", 1L),
                Map.entry("minecraft:banner_pattern", 1L), Map.entry("minecraft:creative_mode_tab", 1L)),
                counts.entrySet().stream().filter(e -> e.getValue() > 0).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));

        // Of the 21 entity types, 13 supplier keys have an m_20613_ id matching the mod's.
        assertEquals(13, DefaultAttributes.SUPPLIERS.keySet().stream().map(EntityType::m_20613_).filter(id -> id.m_135827_().equals(mod.modId())).count());
        assertEquals(300.0, DefaultAttributes.SUPPLIERS.get(EvmeVelDelightMod.FEI_BA.get()).m_22245_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_));

        // The channel is looked up by the mod id and "main". Message types are checked by index,
        // so a new registration placed ahead of these two shifts both indices and fails.
        var channel = NetworkRegistry.CHANNELS.get(new ResourceLocation(mod.modId(), "main"));
        assertEquals(YanQueZhiGuangPacket.class, channel.messages().get(0).type());
        assertEquals(SyncReverseFlagsPacket.class, channel.messages().get(1).type());
        // The whole slot map is compared, so an extra slot type or a changed count fails.
        assertEquals(Map.of("charm", 1, "curio", 1, "ring", 2, "head", 1, "belt", 1), CuriosApi.slotTypes());

        CreativeModeTab tab = EvmeVelDelightMod.EVMEVEL_TAB.get();
        // This must equal the item registry count of 139 above.
        assertEquals(139, tab.m_261235_().size());
        assertTrue(tab.m_40787_().m_150930_(EvmeVelDelightMod.FEI_MA_ROU.get()));
    }
}
