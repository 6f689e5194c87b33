// Stand-in for Minecraft's PotionUtils: the potion a stack holds, kept in its "Potion" tag.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) { // setPotion
        stack.m_41784_().m_128359_("Potion", String.valueOf(ForgeRegistries.POTIONS.getKey(potion)));
        return stack;
    }

    public static Potion m_43579_(ItemStack stack) { // getPotion
        Potion p = stack.m_41783_() == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
        return p == null ? new Potion() : p;
    }

    /**
     * Only the potion's own effects, while Minecraft also adds the stack's CustomPotionEffects
     * list.
     */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) { return m_43579_(stack).m_43488_(); } // getMobEffects
}
