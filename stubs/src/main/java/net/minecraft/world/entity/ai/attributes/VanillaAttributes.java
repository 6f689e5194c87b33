// Part of the stand-in's DefaultAttributes: the vanilla living types' attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class VanillaAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> MAP = new HashMap<>();

    public static void put(EntityType<?> type, AttributeSupplier s) { MAP.put(type, s); }
    static boolean has(EntityType<?> type) { return MAP.containsKey(type); }
    static AttributeSupplier of(EntityType<?> type) {
        AttributeSupplier s = MAP.get(type);
        // Throws for an unknown type, where the game's lookup gives null.
        if (s == null) throw new IllegalStateException("No attributes for entity type " + type);
        return s;
    }
}
