// Stand-in for Minecraft's Language: en_us entries read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language m_128107_() { // getInstance
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        try {
            // Reads only en_us from two namespaces on the classpath, later files overriding
            // earlier keys, unlike Minecraft, which loads the chosen language from resource packs.
            for (String ns : new String[]{"minecraft", "shun_fei_delight"}) {
                Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
                while (urls.hasMoreElements()) {
                    try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                        o.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String m_6834_(String key) { return entries.getOrDefault(key, key); } // getOrDefault
    public boolean m_6722_(String key) { return entries.containsKey(key); } // has
}
