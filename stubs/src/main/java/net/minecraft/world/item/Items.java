// Stand-in for Minecraft's Items: the vanilla items this mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    private static Item item(String id, Item i) { ((MappedRegistry<Item>) BuiltInRegistries.f_257033_).register(new ResourceLocation(id), i); return i; }
    private static Item item(String id) { return item(id, new Item(new Item.Properties())); }

    public static final Item f_41852_ = item("air"); // AIR
    public static final Item f_42386_ = item("iron_axe", new AxeItem(Tiers.IRON, 6.0f, -3.1f, new Item.Properties())); // IRON_AXE
    public static final Item f_42407_ = item("leather_helmet", new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties())); // LEATHER_HELMET
    public static final Item f_42408_ = item("leather_chestplate", new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties())); // LEATHER_CHESTPLATE
    public static final Item f_42462_ = item("leather_leggings", new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties())); // LEATHER_LEGGINGS
    public static final Item f_42463_ = item("leather_boots", new DyeableArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties())); // LEATHER_BOOTS
    public static final Item f_42412_ = item("arrow"); // ARROW
    public static final Item f_42417_ = item("gold_ingot"); // GOLD_INGOT
    public static final Item f_151050_ = item("raw_iron"); // RAW_IRON: what iron ore drops
    public static final Item f_42446_ = item("bucket", new BucketItem(() -> net.minecraft.world.level.material.Fluids.f_76191_, new Item.Properties().m_41487_(16))); // BUCKET
    /**
     * A plain item in this stub, unlike Minecraft's milk bucket, which is drunk and leaves an
     * empty bucket.
     */
    public static final Item f_42455_ = item("milk_bucket", new Item(new Item.Properties().m_41487_(1))); // MILK_BUCKET
    public static final Item f_42583_ = item("rotten_flesh", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1f).m_38762_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19612_, 600, 0), 0.8f).m_38767_()))); // ROTTEN_FLESH
    /**
     * A plain item that cannot be thrown, unlike Minecraft's ender pearl.
     */
    public static final Item f_42584_ = item("ender_pearl", new Item(new Item.Properties().m_41487_(16))); // ENDER_PEARL
    public static final Item f_42590_ = item("glass_bottle"); // GLASS_BOTTLE
    public static final Item f_42613_ = item("fire_charge"); // FIRE_CHARGE
    public static final Item f_42616_ = item("emerald"); // EMERALD
    /**
     * A plain item that places no banner, unlike Minecraft's white banner item.
     */
    public static final Item f_42660_ = item("white_banner", new Item(new Item.Properties().m_41487_(16))); // WHITE_BANNER
    /**
     * A plain item without the uncommon rarity, glint or stored-enchantment tooltip of Minecraft's
     * enchanted book.
     */
    public static final Item f_42690_ = item("enchanted_book", new Item(new Item.Properties().m_41487_(1))); // ENCHANTED_BOOK
    public static final Item f_42697_ = item("rabbit", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3f).m_38757_().m_38767_()))); // RABBIT
    public static final Item f_42714_ = item("phantom_membrane"); // PHANTOM_MEMBRANE
    public static final Item f_42399_ = item("bowl"); // BOWL
    /**
     * Food only here, while Minecraft's carrot also plants carrots.
     */
    public static final Item f_42619_ = item("carrot", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.6f).m_38767_()))); // CARROT
    public static final Item f_42410_ = item("apple", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38767_()))); // APPLE
    public static final Item f_42485_ = item("cooked_beef", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).m_38757_().m_38767_()))); // COOKED_BEEF
    public static final Item f_42416_ = item("iron_ingot"); // IRON_INGOT
    public static final Item f_42415_ = item("diamond"); // DIAMOND
    public static final Item f_42418_ = item("netherite_ingot"); // NETHERITE_INGOT
    public static final Item f_42454_ = item("leather"); // LEATHER
    public static final Item f_42589_ = item("potion", new PotionItem(new Item.Properties().m_41487_(1))); // POTION
    public static final Item f_41870_ = item("white_wool"); // WHITE_WOOL
    public static final Item f_42383_ = item("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties())); // IRON_SWORD
}
