// Stand-in for Minecraft's DefaultAttributes (with Forge's additions from EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    /**
     * Public and mutable here, unlike the game's private immutable map.
     */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

    public static AttributeSupplier m_22297_(EntityType<?> type) { // getSupplier
        AttributeSupplier s = SUPPLIERS.get(type);
        return s != null ? s : VanillaAttributes.of(type);
    }

    public static boolean m_22301_(EntityType<?> type) { return SUPPLIERS.containsKey(type) || VanillaAttributes.has(type); } // hasSupplier
}
