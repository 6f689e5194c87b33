// Stand-in for Minecraft's MobEffect: a status effect with its category, colour and tick behaviour.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffectCategory m_19483_() { return category; } // getCategory
    public int m_19484_() { return color; } // getColor
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; } // isBeneficial
    public boolean m_8093_() { return false; } // isInstantenous
    public boolean m_6584_(int duration, int amplifier) { return false; } // isDurationEffectTick
    public void m_6742_(LivingEntity e, int amplifier) {} // applyEffectTick
    /**
     * This base method only forwards to the tick and ignores the source entities and the health
     * scale. The game handles instant health and damage here, scaled by amplifier and health.
     */
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirect, LivingEntity e, int amplifier, double health) { m_6742_(e, amplifier); } // applyInstantenousEffect
    public String m_19481_() { var k = ForgeRegistries.MOB_EFFECTS.getKey(this); return k == null ? "effect.unregistered" : "effect." + k.m_135827_() + "." + k.m_135815_(); } // getDescriptionId

    public MobEffect m_19472_(Attribute a, String uuid, double amount, AttributeModifier.Operation op) { // addAttributeModifier
        modifiers.put(a, new AttributeModifier(UUID.fromString(uuid), m_19481_(), amount, op));
        return this;
    }
    /**
     * The replacement modifier is named with the plain description id; the game adds the amplifier
     * to that name.
     */
    public void m_6385_(LivingEntity e, AttributeMap map, int amp) { // addAttributeModifiers
        modifiers.forEach((a, m) -> { AttributeInstance i = map.m_22146_(a); if (i != null) { i.m_22130_(m); i.m_22125_(new AttributeModifier(m.m_22209_(), m.m_22214_(), m.m_22218_() * (amp + 1), m.m_22217_())); } });
    }
    public void m_6386_(LivingEntity e, AttributeMap map, int amp) { // removeAttributeModifiers
        modifiers.forEach((a, m) -> { AttributeInstance i = map.m_22146_(a); if (i != null) i.m_22130_(m); });
    }
    @Override public String toString() { var k = ForgeRegistries.MOB_EFFECTS.getKey(this); return k == null ? super.toString() : k.toString(); }
}
