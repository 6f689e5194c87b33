// Stand-in for Minecraft's FoodData: food level, saturation and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustionLevel;

    public void m_38707_(int food, float saturationMod) { // eat
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationMod * 2.0f, foodLevel);
    }
    public void eat(FoodProperties p) { m_38707_(p.m_38744_(), p.m_38745_()); }
    public int m_38702_() { return foodLevel; } // getFoodLevel
    public void m_38705_(int f) { foodLevel = f; } // setFoodLevel
    public float m_38722_() { return saturationLevel; } // getSaturationLevel
    public void m_38717_(float s) { saturationLevel = s; } // setSaturation
    public float m_150380_() { return exhaustionLevel; } // getExhaustionLevel
    public void m_38703_(float e) { exhaustionLevel = Math.min(exhaustionLevel + e, 40.0f); } // addExhaustion
    public boolean m_38721_() { return foodLevel < 20; } // needsFood

    /** tick: exhaustion above 4 takes saturation, then food. */
    public void tick() {
        // Only the drain is kept: no healing from a full bar, no starvation damage and no
        // difficulty check, which the game's tick with its player carries out.
        if (exhaustionLevel > 4.0f) {
            exhaustionLevel -= 4.0f;
            if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1.0f, 0);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
