// Stand-in for Minecraft's Potion: the effects a potion gives.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this.effects = List.of(effects); }

    public List<MobEffectInstance> m_43488_() { return effects; } // getEffects
    /**
     * Always uses the registry path, unlike Minecraft's Potion, which first uses a base name given
     * to its constructor.
     */
    public String m_43492_(String prefix) { var k = net.minecraftforge.registries.ForgeRegistries.POTIONS.getKey(this); return prefix + (k == null ? "empty" : k.m_135815_()); } // getName
}
