// Stand-in for the Curios mod's slot tags: data/curios/tags/items/<slot>.json on the classpath names the items each slot takes.
package top.theillusivec4.curios;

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
import net.minecraft.world.item.ItemStack;

public class CuriosTags {
    private static final Map<String, Set<String>> TAGS = new HashMap<>();

    static synchronized Set<String> items(String slot) {
        return TAGS.computeIfAbsent(slot, s -> {
            Set<String> ids = new HashSet<>();
            try {
                Enumeration<URL> urls = CuriosTags.class.getClassLoader().getResources("data/curios/tags/items/" + s + ".json");
                while (urls.hasMoreElements()) {
                    try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) ids.add(e.getAsString());
                    }
                }
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return ids;
        });
    }

    /** Whether a slot of this type takes the stack: its item is in the slot's tag. */
    public static boolean allows(String slot, ItemStack stack) {
        return items(slot).contains(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())));
    }
}
