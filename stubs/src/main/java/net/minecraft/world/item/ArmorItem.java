// Stand-in for Minecraft's ArmorItem: defence, toughness and knockback resistance from its material, for its slot.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private static final UUID[] MODIFIER_UUIDS = {
            UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) { this.slot = slot; this.name = name; }

        public EquipmentSlot m_266308_() { return slot; } // getSlot
        public String m_266355_() { return name; } // getName
    }

    protected final Type f_265916_; // type
    protected final ArmorMaterial f_40377_; // material
    private final int defense;
    private final float toughness;
    protected final float f_40378_; // knockbackResistance
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public ArmorItem(ArmorMaterial material, Type type, Properties p) {
        super(p.m_41499_(material.m_266425_(type)));
        f_40377_ = material; f_265916_ = type;
        defense = material.m_7366_(type); toughness = material.m_6651_(); f_40378_ = material.m_6649_();
        UUID id = MODIFIER_UUIDS[3 - type.ordinal()];
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (f_40378_ > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", f_40378_, AttributeModifier.Operation.ADDITION));
        modifiers = b.build();
    }

    public Type m_266204_() { return f_265916_; } // getType
    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); } // getEquipmentSlot
    public ArmorMaterial m_40401_() { return f_40377_; } // getMaterial
    public int m_40404_() { return defense; } // getDefense
    public float m_40405_() { return toughness; } // getToughness
    @Override public int m_6473_() { return f_40377_.m_6646_(); }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_40377_.m_6230_().test(repair) || super.m_6832_(stack, repair); }
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == m_40402_() ? modifiers : super.m_7167_(slot); }

    /** use: puts the armour on when that slot is empty. */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The game's armour swaps the held piece with whatever is worn in that slot, whereas this
        // stub fails when the slot is filled and otherwise sets the held stack's count to 0.
        if (!player.m_6844_(m_40402_()).m_41619_()) return InteractionResultHolder.m_19100_(stack);
        player.m_8061_(m_40402_(), stack.m_41777_());
        stack.m_41764_(0);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
