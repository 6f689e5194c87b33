// Stand-in for Minecraft's AttributeSupplier: the default attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = Collections.unmodifiableMap(values); }

    public Map<Attribute, Double> values() { return values; }
    public boolean m_22258_(Attribute a) { return values.containsKey(a); } // hasAttribute
    public double m_22245_(Attribute a) { // getValue
        Double v = values.get(a);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return v;
    }

    public static Builder m_22244_() { return new Builder(); } // builder

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute a) { values.put(a, a.m_22082_()); return this; } // add
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; } // add(attribute, value)
        /**
         * Copies the map, so the builder stays usable; the game's builder throws if changed after
         * build.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); } // build
    }
}
