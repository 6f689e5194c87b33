// Stand-in for Minecraft's AttributeInstance: a base value and modifiers, giving the value the game's way.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.HashSet;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.baseValue = attribute.m_22082_(); }

    public Attribute m_22099_() { return attribute; } // getAttribute
    public double m_22115_() { return baseValue; } // getBaseValue
    public void m_22100_(double v) { baseValue = v; } // setBaseValue
    @Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); } // getModifier
    public boolean m_22109_(AttributeModifier m) { return modifiers.containsKey(m.m_22209_()); } // hasModifier
    public Collection<AttributeModifier> m_22122_() { return modifiers.values(); } // getModifiers
    public void m_22118_(AttributeModifier m) { // addTransientModifier
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22125_(AttributeModifier m) { m_22118_(m); permanent.add(m.m_22209_()); } // addPermanentModifier
    public void m_22130_(AttributeModifier m) { m_22120_(m.m_22209_()); } // removeModifier(modifier)
    public void m_22120_(UUID id) { modifiers.remove(id); permanent.remove(id); } // removeModifier(UUID)
    /**
     * Removes any modifier with this id and leaves its permanent mark; the game removes only a
     * permanent one and otherwise returns false.
     */
    public boolean m_22127_(UUID id) { return modifiers.remove(id) != null; } // removePermanentModifier
    /**
     * Unlike the game, this keeps the instance's own modifiers and copies no permanent marks.
     */
    public void m_22132_(AttributeInstance other) { baseValue = other.baseValue; modifiers.putAll(other.modifiers); } // replaceFrom

    public double m_22135_() { // getValue
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0 + m.m_22218_();
        return attribute.m_6740_(r);
    }
}
