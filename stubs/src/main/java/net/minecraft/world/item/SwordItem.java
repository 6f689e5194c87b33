// Stand-in for Minecraft's SwordItem: attack damage = tier bonus + the given damage, on top of the base 1.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Unlike Minecraft's sword, this stub overrides no cobweb mining speed, wear of 2 per broken block
 * or creative block-breaking guard.
 */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public SwordItem(Tier tier, int damage, float speed, Properties p) {
        super(tier, p);
        attackDamage = damage + tier.m_6631_();
        modifiers = weaponModifiers("Weapon modifier", attackDamage, speed);
    }

    public float m_43299_() { return attackDamage; } // getDamage
    @Override public boolean m_7579_(ItemStack s, LivingEntity target, LivingEntity attacker) { s.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND)); return true; }
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot); }
}
