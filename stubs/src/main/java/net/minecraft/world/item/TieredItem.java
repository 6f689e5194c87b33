// Stand-in for Minecraft's TieredItem: durability and repair from the tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties p) { super(p.m_41499_(tier.m_6609_())); this.tier = tier; }

    /** The main-hand damage and speed modifiers of a weapon or tool. */
    protected static com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> weaponModifiers(String name, double damage, double speed) {
        // Minecraft's TieredItem has no such helper; its sword and digger subclasses build these
        // main-hand modifiers themselves.
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41374_, name, damage, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41375_, name, speed, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }

    public Tier m_43314_() { return tier; } // getTier
    @Override public int m_6473_() { return tier.m_6601_(); }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.m_6282_().test(repair) || super.m_6832_(stack, repair); }
}
