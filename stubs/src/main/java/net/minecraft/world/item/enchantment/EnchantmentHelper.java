// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's enchantments tag.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String key(ItemStack s) { return s.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments"; }

    public static Map<Enchantment, Integer> m_44831_(ItemStack s) { // getEnchantments
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        if (s.m_41783_() == null) return out;
        ListTag l = s.m_41783_().m_128437_(key(s), 10);
        for (int i = 0; i < l.size(); i++) {
            CompoundTag t = l.m_128728_(i);
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(t.m_128461_("id")));
            // The level is taken as stored, without the 0 to 255 clamp Minecraft applies.
            if (e != null) out.put(e, t.m_128451_("lvl"));
        }
        return out;
    }

    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack s) { // setEnchantments
        ListTag l = new ListTag();
        map.forEach((e, lvl) -> {
            CompoundTag t = new CompoundTag();
            t.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(e)));
            t.m_128376_("lvl", (short) (int) lvl);
            l.add(t);
        });
        // An empty map still writes an empty list, where Minecraft removes the tag instead.
        s.m_41784_().m_128365_(key(s), l);
    }

    public static int m_44843_(Enchantment e, ItemStack s) { return s.getEnchantmentLevel(e); } // getItemEnchantmentLevel
    public static int m_44836_(Enchantment e, LivingEntity entity) { // getEnchantmentLevel(entity): the best of its equipment
        int best = 0;
        for (var slot : e.slots()) best = Math.max(best, entity.m_6844_(slot).getEnchantmentLevel(e));
        return best;
    }
}
