// Stand-in for the Curios API's ICurioItem: the callbacks Curios makes on a worn item.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;
import com.google.common.collect.LinkedHashMultimap;
import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/**
 * Only part of Curios' ICurioItem is declared here; the real interface also has methods such as
 * getFortuneLevel, getLootingLevel and makesPiglinsNeutral.
 */
public interface ICurioItem {
    default void curioTick(SlotContext slotContext, ItemStack stack) {}
    default void onEquip(SlotContext slotContext, ItemStack prevStack, ItemStack stack) {}
    default void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {}
    default boolean canEquip(SlotContext slotContext, ItemStack stack) { return true; }
    default boolean canUnequip(SlotContext slotContext, ItemStack stack) { return true; }
    default boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return false; }
    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) { return LinkedHashMultimap.create(); }
    default ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) { return ICurio.DropRule.DEFAULT; }
}
