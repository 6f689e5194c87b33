// Stand-in for Minecraft's FoodProperties: nutrition, saturation and effects with their chances.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat, canAlwaysEat, fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition; saturationModifier = b.saturationModifier; meat = b.meat; canAlwaysEat = b.canAlwaysEat; fastFood = b.fastFood;
        effects = List.copyOf(b.effects);
    }

    public int m_38744_() { return nutrition; } // getNutrition
    public float m_38745_() { return saturationModifier; } // getSaturationModifier
    public boolean m_38746_() { return meat; } // isMeat
    public boolean m_38747_() { return canAlwaysEat; } // canAlwaysEat
    public boolean m_38748_() { return fastFood; } // isFastFood
    public List<Pair<MobEffectInstance, Float>> m_38749_() { // getEffects: each call makes fresh instances
        return effects.stream().map(p -> Pair.of(p.getFirst() == null ? null : p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat, canAlwaysEat, fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int n) { nutrition = n; return this; } // nutrition
        public Builder m_38758_(float s) { saturationModifier = s; return this; } // saturationMod
        public Builder m_38757_() { meat = true; return this; } // meat
        public Builder m_38765_() { canAlwaysEat = true; return this; } // alwaysEat
        public Builder m_38766_() { fastFood = true; return this; } // fast
        public Builder effect(Supplier<MobEffectInstance> e, float chance) { effects.add(Pair.of(e, chance)); return this; }
        public Builder m_38762_(MobEffectInstance e, float chance) { MobEffectInstance copy = e; effects.add(Pair.of(() -> new MobEffectInstance(copy), chance)); return this; } // effect
        public FoodProperties m_38767_() { return new FoodProperties(this); } // build
    }
}
