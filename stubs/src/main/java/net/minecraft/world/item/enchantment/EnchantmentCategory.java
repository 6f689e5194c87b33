// Stand-in for Minecraft's EnchantmentCategory: which items an enchantment may go on.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

public enum EnchantmentCategory {
    WEAPON { @Override public boolean m_7454_(Item i) { return i instanceof SwordItem; } },
    DIGGER { @Override public boolean m_7454_(Item i) { return i instanceof DiggerItem; } },
    BREAKABLE { @Override public boolean m_7454_(Item i) { return i.m_41465_(); } },
    CROSSBOW { @Override public boolean m_7454_(Item i) { return false; } };

    public abstract boolean m_7454_(Item item); // canEnchant
}
