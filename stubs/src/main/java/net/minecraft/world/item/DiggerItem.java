// Stand-in for Minecraft's DiggerItem: a tool with attack damage = tier bonus + the given damage.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.block.Block;

/**
 * Lacks the game's mining: no tier speed on its tag's blocks, no correct-tool check, and no
 * durability lost per block mined.
 */
public class DiggerItem extends TieredItem {
    private final float attackDamageBaseline;
    private final Multimap<Attribute, AttributeModifier> modifiers;
    protected final TagKey<Block> f_40979_; // blocks

    public DiggerItem(float damage, float speed, Tier tier, TagKey<Block> blocks, Properties p) {
        super(tier, p);
        f_40979_ = blocks;
        attackDamageBaseline = damage + tier.m_6631_();
        modifiers = weaponModifiers("Tool modifier", attackDamageBaseline, speed);
    }

    public net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> blocksTag() { return f_40979_; }
    public float m_41008_() { return attackDamageBaseline; } // getAttackDamage
    @Override public boolean m_7579_(ItemStack s, LivingEntity target, LivingEntity attacker) { s.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND)); return true; }
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot); }
}
