// Stand-in for Minecraft's Item (with Forge's IForgeItem hooks): properties and the game's item callbacks.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    public static final java.util.UUID f_41374_ = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"); // BASE_ATTACK_DAMAGE_UUID
    public static final java.util.UUID f_41375_ = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3"); // BASE_ATTACK_SPEED_UUID

    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireResistant;
    private final Rarity rarity;
    @Nullable private final FoodProperties foodProperties;
    @Nullable private final Item craftingRemainingItem;

    public Item(Properties p) {
        maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; fireResistant = p.fireResistant;
        rarity = p.rarity; foodProperties = p.foodProperties; craftingRemainingItem = p.craftingRemainingItem;
    }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public boolean m_41465_() { return maxDamage > 0; } // canBeDepleted
    public boolean m_41475_() { return fireResistant; } // isFireResistant
    /**
     * Ignores enchantments; the game raises an enchanted stack's rarity, common and uncommon to
     * rare, rare to epic.
     */
    public Rarity m_41460_(ItemStack s) { return rarity; } // getRarity
    public boolean m_41472_() { return foodProperties != null; } // isEdible
    @Nullable public FoodProperties m_41473_() { return foodProperties; } // getFoodProperties
    @Nullable public Item m_41469_() { return craftingRemainingItem; } // getCraftingRemainingItem
    public boolean m_41470_() { return craftingRemainingItem != null; } // hasCraftingRemainingItem
    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    /**
     * Slashes in the path are kept here, whereas the game turns them into dots.
     */
    public String m_5524_() { ResourceLocation k = BuiltInRegistries.f_257033_.m_7981_(this); return k == null ? "item.unregistered" : "item." + k.m_135827_() + "." + k.m_135815_(); } // getDescriptionId
    public String m_5671_(ItemStack s) { return m_5524_(); } // getDescriptionId(stack)
    public Component m_7626_(ItemStack s) { return Component.m_237115_(m_5671_(s)); } // getName
    public Component m_41466_() { return Component.m_237115_(m_5524_()); } // getDescription
    public boolean m_5812_(ItemStack s) { return s.m_41793_(); } // isFoil
    public boolean m_8120_(ItemStack s) { return maxStackSize == 1 && m_41465_(); } // isEnchantable
    public int m_6473_() { return 0; } // getEnchantmentValue
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; } // isValidRepairItem
    public void m_7373_(ItemStack s, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    @Override public String toString() { ResourceLocation k = BuiltInRegistries.f_257033_.m_7981_(this); return k == null ? getClass().getSimpleName() : k.m_135815_(); }

    // --- use ---
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(foodProperties.m_38747_())) { player.m_6672_(hand); return InteractionResultHolder.m_19096_(stack); }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }
    public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; } // useOn
    public InteractionResult m_6880_(ItemStack s, Player p, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; } // interactLivingEntity
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; } // finishUsingItem
    public int m_8105_(ItemStack s) { return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0; } // getUseDuration
    public UseAnim m_6164_(ItemStack s) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; } // getUseAnimation
    public void m_5929_(Level level, LivingEntity e, ItemStack s, int remaining) {} // onUseTick
    public void m_5551_(ItemStack s, Level level, LivingEntity e, int remaining) {} // releaseUsing
    public boolean m_7579_(ItemStack s, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy
    public void m_6883_(ItemStack s, Level level, Entity e, int slot, boolean selected) {} // inventoryTick
    public SoundEvent m_6061_() { return SoundEvents.f_11912_; } // getEatingSound
    public SoundEvent m_6023_() { return SoundEvents.f_11911_; } // getDrinkingSound

    /** getPlayerPOVHitResult: the block the player looks at within reach. */
    protected static BlockHitResult m_41435_(Level level, Player p, ClipContext.Fluid fluid) {
        Vec3 eye = p.m_146892_();
        // Reach is fixed at 5 blocks; Forge's version reads the player's block reach attribute
        // instead.
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(p.m_20154_().m_82490_(5.0)), ClipContext.Block.OUTLINE, fluid, p));
    }

    // --- Forge's IForgeItem ---
    public int getMaxDamage(ItemStack s) { return maxDamage; }
    public boolean isDamageable(ItemStack s) { return m_41465_(); }
    public boolean isRepairable(ItemStack s) { return m_41465_(); }
    public int getBurnTime(ItemStack s, @Nullable RecipeType<?> type) { return -1; }
    public boolean canApplyAtEnchantingTable(ItemStack s, Enchantment e) { return e.m_6081_(s); }
    @Nullable public FoodProperties getFoodProperties(ItemStack s, @Nullable LivingEntity e) { return m_41473_(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack s) { return m_7167_(slot); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); } // getDefaultAttributeModifiers

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        Item craftingRemainingItem;

        public Properties m_41487_(int n) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = n; return this; } // stacksTo
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; } // defaultDurability
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; } // durability
        public Properties m_41497_(Rarity r) { rarity = r; return this; } // rarity
        public Properties m_41486_() { fireResistant = true; return this; } // fireResistant
        public Properties m_41489_(FoodProperties f) { foodProperties = f; return this; } // food
        public Properties m_41495_(Item i) { craftingRemainingItem = i; return this; } // craftRemainder
    }
}
