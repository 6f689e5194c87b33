// Stand-in for Minecraft's Enchantment (with Forge's book hook).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int w) { weight = w; }
        public int m_44716_() { return weight; } // getWeight
    }

    private final Rarity rarity;
    public final EnchantmentCategory f_44672_; // category
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; f_44672_ = category; this.slots = slots; }

    public Rarity m_44699_() { return rarity; } // getRarity
    public EquipmentSlot[] slots() { return slots; }
    public int m_44702_() { return 1; } // getMinLevel
    public int m_6586_() { return 1; } // getMaxLevel
    public int m_6183_(int level) { return 1 + level * 10; } // getMinCost
    public int m_6175_(int level) { return m_6183_(level) + 5; } // getMaxCost
    public boolean m_6591_() { return false; } // isTreasureOnly
    public boolean m_6589_() { return false; } // isCurse
    public boolean m_6081_(ItemStack s) { return canApplyAtEnchantingTable(s); } // canEnchant
    public boolean canApplyAtEnchantingTable(ItemStack s) { return f_44672_.m_7454_(s.m_41720_()); }
    public boolean isAllowedOnBooks() { return true; }
    /**
     * An unregistered enchantment gets "enchantment.unregistered" here, where Minecraft gives
     * "enchantment.unregistered_sadface".
     */
    public String m_44704_() { var k = ForgeRegistries.ENCHANTMENTS.getKey(this); return k == null ? "enchantment.unregistered" : "enchantment." + k.m_135827_() + "." + k.m_135815_(); } // getDescriptionId
}
