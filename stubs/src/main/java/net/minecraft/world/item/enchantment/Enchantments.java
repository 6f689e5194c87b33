// Stand-in for Minecraft's Enchantments: the vanilla enchantments this mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static Enchantment reg(String id, Enchantment e) { MappedRegistry.of(Registries.f_256762_).register(new ResourceLocation(id), e); return e; }

    /**
     * A bare Enchantment, without the rule in Minecraft's multishot that bars combining it with
     * piercing.
     */
    public static final Enchantment f_44959_ = reg("multishot", new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.CROSSBOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {}); // MULTISHOT
}
