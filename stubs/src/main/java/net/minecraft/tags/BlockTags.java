// Stand-in for Minecraft's BlockTags: the tags used here; members from data/<ns>/tags/blocks/<path>.json on the classpath and the vanilla blocks of the stand-in.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    private static final Map<TagKey<Block>, Set<String>> MEMBERS = new HashMap<>();

    private static TagKey<Block> tag(String id, String... vanilla) {
        TagKey<Block> t = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(id));
        MEMBERS.put(t, new HashSet<>(Set.of(vanilla)));
        return t;
    }

    public static final TagKey<Block> f_13035_ = tag("leaves", "minecraft:oak_leaves"); // LEAVES
    public static final TagKey<Block> f_13043_ = tag("gold_ores"); // GOLD_ORES
    public static final TagKey<Block> f_144258_ = tag("iron_ores", "minecraft:iron_ore"); // IRON_ORES
    public static final TagKey<Block> f_144259_ = tag("diamond_ores"); // DIAMOND_ORES
    public static final TagKey<Block> f_144260_ = tag("redstone_ores"); // REDSTONE_ORES
    public static final TagKey<Block> f_144261_ = tag("lapis_ores"); // LAPIS_ORES
    public static final TagKey<Block> f_144262_ = tag("coal_ores"); // COAL_ORES
    public static final TagKey<Block> f_144263_ = tag("emerald_ores"); // EMERALD_ORES
    public static final TagKey<Block> f_144264_ = tag("copper_ores"); // COPPER_ORES
    public static final TagKey<Block> f_144280_ = tag("mineable/axe"); // MINEABLE_WITH_AXE
    public static final TagKey<Block> f_144281_ = tag("mineable/hoe"); // MINEABLE_WITH_HOE
    public static final TagKey<Block> f_144282_ = tag("mineable/pickaxe", "minecraft:stone", "minecraft:iron_ore", "minecraft:iron_block", "minecraft:redstone_block"); // MINEABLE_WITH_PICKAXE
    public static final TagKey<Block> f_144283_ = tag("mineable/shovel", "minecraft:dirt", "minecraft:sand"); // MINEABLE_WITH_SHOVEL

    public static synchronized boolean contains(TagKey<Block> tag, Block block) {
        Set<String> ids = MEMBERS.computeIfAbsent(tag, t -> new HashSet<>());
        if (!loaded.contains(tag)) {
            loaded.add(tag);
            String path = "data/" + tag.location().m_135827_() + "/tags/blocks/" + tag.location().m_135815_() + ".json";
            try {
                Enumeration<URL> urls = BlockTags.class.getClassLoader().getResources(path);
                while (urls.hasMoreElements())
                    try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        // Each entry of values is read as a plain id string. A tag reference such
                        // as "#ns:path" is stored as text that no block id will match, an object
                        // entry with id and required throws, and replace is ignored; the game
                        // resolves all three.
                        for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) ids.add(e.getAsString());
                    }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        return ids.contains(String.valueOf(BuiltInRegistries.f_256975_.m_7981_(block)));
    }

    private static final Set<TagKey<Block>> loaded = new HashSet<>();

    /** Adds a block id to a tag, as another mod's data would. */
    public static synchronized void add(TagKey<Block> tag, String id) { MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).add(id); }
}
