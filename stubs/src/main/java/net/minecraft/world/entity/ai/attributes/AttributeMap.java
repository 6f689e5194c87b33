// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's defaults.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
        supplier.values().forEach((a, v) -> { AttributeInstance i = new AttributeInstance(a); i.m_22100_(v); instances.put(a, i); });
    }

    @Nullable public AttributeInstance m_22146_(Attribute a) { return instances.get(a); } // getInstance
    public boolean m_22171_(Attribute a) { return instances.containsKey(a); } // hasAttribute
    public double m_22181_(Attribute a) { // getValue
        AttributeInstance i = instances.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i.m_22135_();
    }
    /**
     * An attribute the map lacks gives its default here; the game's getBaseValue throws for an
     * attribute missing from the type's supplier.
     */
    public double m_22185_(Attribute a) { AttributeInstance i = instances.get(a); return i == null ? a.m_22082_() : i.m_22115_(); } // getBaseValue
    public void m_22161_(Multimap<Attribute, AttributeModifier> mods) { mods.forEach((a, m) -> { AttributeInstance i = instances.get(a); if (i != null) i.m_22130_(m); }); } // removeAttributeModifiers
    public void m_22178_(Multimap<Attribute, AttributeModifier> mods) { // addTransientAttributeModifiers
        mods.forEach((a, m) -> { AttributeInstance i = instances.get(a); if (i != null) { i.m_22130_(m); i.m_22118_(m); } });
    }
}
