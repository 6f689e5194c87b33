// Stand-in for Minecraft's item tags: tag members as a datapack would give them (data/<ns>/tags/items/<path>.json on the classpath).
package net.minecraft.world.item;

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
import net.minecraft.tags.TagKey;

public class ItemTags {
    private static final Map<TagKey<Item>, Set<String>> MEMBERS = new HashMap<>();

    static synchronized boolean contains(TagKey<Item> tag, Item item) {
        Set<String> ids = MEMBERS.computeIfAbsent(tag, t -> {
            Set<String> out = new HashSet<>();
            String path = "data/" + t.location().m_135827_() + "/tags/items/" + t.location().m_135815_() + ".json";
            try {
                Enumeration<URL> urls = ItemTags.class.getClassLoader().getResources(path);
                while (urls.hasMoreElements())
                    try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        // Entries are read as plain ids, so a "#tag" reference never matches, an
                        // object entry throws, and "replace" is ignored, unlike Minecraft's tag
                        // loader.
                        for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) out.add(e.getAsString());
                    }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return out;
        });
        return ids.contains(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item)));
    }
}
