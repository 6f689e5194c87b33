/*
 * Declares every registry entry of the shun_fei_delight mod as static DeferredRegister fields,
 * attaches those registers to the mod event bus, and runs the common-setup work that needs
 * finished registries. Loading the class only records a name and a supplier for each entry. The
 * suppliers run later, when Forge fires its registration events, so entries refer to each other
 * through RegistryObject.get() inside lambdas or through constructors that take suppliers. Common
 * setup caches three registry lookups, binds two packet types to CHANNEL and sends Curios slot
 * requests. The nested ModEvents supplies default attributes for seven entity types.
 */
package com.evmevel.shun_fei_delight;

import com.google.common.collect.ImmutableSet;
import com.mojang.logging.LogUtils;
import com.evmevel.shun_fei_delight.compat.AlexCompat;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

import top.theillusivec4.curios.api.SlotTypePreset;

/**
 * FML builds this class for the mod whose id equals MODID. Loading it runs every static
 * initialiser below, so all register calls are recorded before the constructor runs and attaches
 * the registers to the bus.
 */
@Mod(EvmeVelDelightMod.MODID)
public class EvmeVelDelightMod {
    /**
     * Serves as the namespace for every DeferredRegister, ResourceLocation and the creative tab
     * title key. The literals "block.shun_fei_delight...", "tooltip.shun_fei_delight..." and
     * "item.shun_fei_delight..." repeat it by hand, so a rename must be copied into them and into
     * the asset files too.
     */
    public static final String MODID = "shun_fei_delight";

    /**
     * Used only for the progress messages written at the end of construction and inside the
     * enqueued common-setup work.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Each DeferredRegister collects name and supplier pairs for one registry and builds nothing
     * until register(bus) in the constructor subscribes it to that registry's RegisterEvent.
     * Registering the same name twice on one register throws. The same path may still appear in
     * different registers, as "fei_men_table", "hei_bi_ore" and "fei_feng_sha" do for a block or
     * sound and an item.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    /**
     * Three registers here are keyed by a Registries constant rather than a ForgeRegistries
     * object. DeferredRegister.create accepts either form, and the entries added to them are
     * handled the same way.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(Registries.f_256762_, MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * The PoiType for the table is built from the table block's states and passes 1 and 1 as the
     * constructor's ticket count and valid range, so each table can be claimed by one villager at
     * a time.
     */
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, MODID);
    /**
     * The lao_tou profession compares POIs against FEI_MEN_TABLE_POI.get() inside its two
     * predicates. The lookup therefore happens each time a POI is tested, not when the profession
     * object is constructed.
     */
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, MODID);
    /**
     * Every EntityType below is built by EntityType.Builder, and the string at the end of each
     * chain repeats its registry path. MobCategory decides which spawn cap an entity counts
     * against. Each projectile type here uses MISC, which belongs to no natural spawning category.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);
    /**
     * Fluid types live in a Forge-only registry, so the key comes from ForgeRegistries.Keys. Each
     * of the three fluids in this class needs a FluidType here, still and flowing entries in
     * FLUIDS, a LiquidBlock in BLOCKS and a bucket in ITEMS.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, MODID);
    public static final DeferredRegister<BannerPattern> BANNER_PATTERNS = DeferredRegister.create(Registries.f_256969_, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);

    /**
     * Registered under the mod namespace as fei_ba. The string given to the BannerPattern
     * constructor is its hash name, and the two literals are kept equal only by hand.
     */
    public static final RegistryObject<BannerPattern> FEI_BA_FLAG_PATTERN = BANNER_PATTERNS.register("fei_ba",
            () -> new BannerPattern("fei_ba"));

    // 胃痛效果
    public static final RegistryObject<MobEffect> TUMMY_PAIN = EFFECTS.register(
            "tummy_pain",
            () -> new TummyPainEffect());

    /**
     * The three potions below reach this effect through YI_GAN.get() inside their suppliers. The
     * call resolves because mob effects are registered before potions.
     */
    public static final RegistryObject<MobEffect> YI_GAN = EFFECTS.register(
            "yi_gan",
            () -> new YiGanEffect());

    /**
     * MobEffectInstance takes a duration in ticks and a zero-based amplifier. 1800 ticks at 20
     * ticks per second is 90 seconds at level I.
     */
    public static final RegistryObject<Potion> YI_GAN_POTION = POTIONS.register("yi_gan_potion",
            () -> new Potion(new MobEffectInstance(YI_GAN.get(), 1800, 0)));

    /**
     * The long form doubles the duration to 3600 ticks, 180 seconds, and keeps amplifier 0.
     */
    public static final RegistryObject<Potion> YI_GAN_POTION_LONG = POTIONS.register("yi_gan_potion_long",
            () -> new Potion(new MobEffectInstance(YI_GAN.get(), 3600, 0)));

    /**
     * Amplifier 1 means level II. The duration drops to 1200 ticks, 60 seconds, so the strong form
     * trades length for strength.
     */
    public static final RegistryObject<Potion> YI_GAN_POTION_STRONG = POTIONS.register("yi_gan_potion_strong",
            () -> new Potion(new MobEffectInstance(YI_GAN.get(), 1200, 1)));

    /**
     * Density and viscosity of 1000 equal the FluidType defaults. fallDistanceModifier 0
     * multiplies the fall distance of an entity inside the fluid down to zero, so landing in it
     * cancels fall damage. canExtinguish lets it put out burning entities. The descriptionId is
     * the translation key of the LiquidBlock registered as fei_men_ye below.
     */
    public static final RegistryObject<FluidType> FEI_MEN_YE_TYPE = FLUID_TYPES.register(
            "fei_men_ye",
            () -> new FluidType(FluidType.Properties.create()
                    .descriptionId("block.shun_fei_delight.fei_men_ye")
                    .density(1000)
                    .viscosity(1000)
                    .fallDistanceModifier(0f)
                    .canExtinguish(true))
            {
                // Forge calls initializeClient on the client to collect the fluid's rendering
                // hooks. This extension supplies only textures and a tint, so the fluid renders as
                // recoloured vanilla water.
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    // A single anonymous IClientFluidTypeExtensions is handed to the consumer. Any
                    // method it does not override keeps the interface default.
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override
                        public ResourceLocation getStillTexture() {
                            // All three texture hooks point into the minecraft namespace, so this
                            // fluid needs no texture files of its own.
                            return ResourceLocation.m_214293_("minecraft", "block/water_still");
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/water_flow");
                        }

                        @Override
                        public ResourceLocation getOverlayTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/water_overlay");
                        }

                        @Override
                        public int getTintColor() {
                            // Read as ARGB. The leading FF byte is full alpha, so the tint adds no
                            // transparency of its own, and the remaining three bytes recolour the
                            // water textures above.
                            return 0xFFFF8833;
                        }
                    });
                }
            }
    );

    // 注册“源流体”和“流动流体”
    public static final RegistryObject<FlowingFluid> FEI_MEN_YE_STILL = FLUIDS.register(
            "fei_men_ye_still",
            FeiMenFluid.Source::new
    );
    /**
     * Source and flowing forms are separate registry entries. Passing the FeiMenFluid constructors
     * as suppliers means both are built during fluid registration, before the block and bucket
     * that hold FEI_MEN_YE_STILL.
     */
    public static final RegistryObject<FlowingFluid> FEI_MEN_YE_FLOWING = FLUIDS.register(
            "fei_men_ye_flowing",
            FeiMenFluid.Flowing::new
    );

    /**
     * This Forge LiquidBlock constructor takes the RegistryObject as a supplier of the source
     * fluid. The block can therefore be built without calling FEI_MEN_YE_STILL.get() at this
     * point.
     */
    public static final RegistryObject<LiquidBlock> FEI_MEN_YE_BLOCK = BLOCKS.register(
            "fei_men_ye",
            () -> new LiquidBlock(
                    FEI_MEN_YE_STILL,
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_49990_) // 材质同水
                            .m_60910_()            // 无碰撞
                            .m_60978_(100f)        // 极高硬度，防止被挖
                            .m_222994_()            // 不掉落本体（对“方块形式”而言）
            )
    );

    /**
     * BucketItem also takes the source fluid as a supplier, so picking up or placing with this
     * bucket works with FEI_MEN_YE_STILL, not the flowing form.
     */
    public static final RegistryObject<Item> FEI_MEN_YE_BUCKET = ITEMS.register(
            "fei_men_ye_bucket",
            () -> new BucketItem(
                    FEI_MEN_YE_STILL,
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.COMMON)
            )
    );

    /**
     * The registry path and the ResourceLocation passed to m_262824_ are the same literal,
     * evmevel_tummy_hurt. A sounds.json entry of that name in the mod's assets is what binds the
     * event to audio, so all three must change together.
     */
    public static final RegistryObject<SoundEvent> TUMMY_HURT = SOUNDS.register(
            "evmevel_tummy_hurt",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "evmevel_tummy_hurt")
            )
    );

    /**
     * Used both as a sound event on its own and, through the RegistryObject itself, as the audio
     * of FEI_BA_FEN_QIAN_PHONK_RECORD.
     */
    public static final RegistryObject<SoundEvent> FEI_BA_FEN_QIAN_PHONK = SOUNDS.register(
            "fei_ba_fen_qian_phonk",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "fei_ba_fen_qian_phonk")
            )
    );

    /**
     * Supplies the audio of JUE_BU_REN_SHU_RECORD.
     */
    public static final RegistryObject<SoundEvent> JUE_BU_REN_SHU = SOUNDS.register(
            "jue_bu_ren_shu",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "jue_bu_ren_shu")
            )
    );

    public static final RegistryObject<SoundEvent> HEI_GE_MEN_GAN_FEI_MA = SOUNDS.register(
            "hei_ge_men_gan_fei_ma",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "hei_ge_men_gan_fei_ma")
            )
    );

    public static final RegistryObject<SoundEvent> GAN_NA = SOUNDS.register(
            "gan_na",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "gan_na")
            )
    );

    public static final RegistryObject<SoundEvent> SHOU_HUO_JIAN = SOUNDS.register(
            "shou_huo_jian",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "shou_huo_jian")
            )
    );

    public static final RegistryObject<SoundEvent> RU_MA_JIU_SHU = SOUNDS.register(
            "ru_ma_jiu_shu",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "ru_ma_jiu_shu")
            )
    );

    public static final RegistryObject<SoundEvent> OH_ZHE_FEI_GE_A = SOUNDS.register(
            "oh_zhe_fei_ge_a",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "oh_zhe_fei_ge_a")
            )
    );

    public static final RegistryObject<SoundEvent> HUO_HUO_HUO = SOUNDS.register(
            "huo_huo_huo",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "huo_huo_huo")
            )
    );

    /**
     * The field name ends in _SOUND but the registry path is yan_que_zhi_guang. Anything that
     * looks the sound up by ResourceLocation must use the path.
     */
    public static final RegistryObject<SoundEvent> YAN_QUE_ZHI_GUANG_SOUND = SOUNDS.register(
            "yan_que_zhi_guang",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "yan_que_zhi_guang")
            )
    );

    public static final RegistryObject<SoundEvent> FEI_MEN_ACTIVATE = SOUNDS.register(
            "fei_men_activate",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "fei_men_activate")
            )
    );

    public static final RegistryObject<SoundEvent> HEN_GAN_FEI_MA = SOUNDS.register(
            "hen_gan_fei_ma",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "hen_gan_fei_ma")
            )
    );

    /**
     * Supplies the audio of TIAN_XIA_RECORD, the longest disc in this class.
     */
    public static final RegistryObject<SoundEvent> TIAN_XIA = SOUNDS.register(
            "tian_xia",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "tian_xia")
            )
    );

    /**
     * Its path fei_feng_sha is also used by FEI_FENG_SHA_ITEM in the item registry. Sounds and
     * items are separate registries, so the two do not clash.
     */
    public static final RegistryObject<SoundEvent> FEI_FENG_SHA_SOUND = SOUNDS.register(
            "fei_feng_sha",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "fei_feng_sha")
            )
    );

    /**
     * Registered under yi_gan_cough, not under the field name.
     */
    public static final RegistryObject<SoundEvent> YI_GAN_COUGH_SOUND = SOUNDS.register(
            "yi_gan_cough",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "yi_gan_cough")
            )
    );

    /**
     * Supplies the audio of LIU_SHA_RECORD.
     */
    public static final RegistryObject<SoundEvent> LIU_SHA = SOUNDS.register(
            "liu_sha",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "liu_sha")
            )
    );

    public static final RegistryObject<SoundEvent> FOCUS_SHUN_GUN_YE = SOUNDS.register(
            "focus_shun_gun_ye",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.m_214293_(MODID, "focus_shun_gun_ye")
            )
    );

    /**
     * The effect has probability 1.0F, so every time this meat is eaten it applies an 80-tick
     * effect, 4 seconds, at amplifier 0.
     */
    public static final RegistryObject<Item> FEI_MA_ROU = ITEMS.register(
            "fei_ma_rou",
            () -> new Item(new Item.Properties()
                    .m_41489_(
                            new FoodProperties.Builder()
                                    .m_38760_(4)   // 饱食度
                                    .m_38758_(0.3F) // 饱和度
                                    .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 80, 0), 1.0F)
                                    .m_38767_()
                    )
            )
    );

    /**
     * The cooked form carries no effect, and its two food numbers are at least double the raw
     * ones: 8 against 4, and 0.8F against 0.3F.
     */
    public static final RegistryObject<Item> COOKED_FEI_MA_ROU = ITEMS.register(
            "cooked_fei_ma_rou",
            () -> new Item(new Item.Properties()
                    .m_41489_(
                            new FoodProperties.Builder()
                                    .m_38760_(8)   // 饱食度
                                    .m_38758_(0.8F) // 饱和度
                                    .m_38767_()
                    )
            )
    );

    public static final RegistryObject<Item> FEI_BA_FEN_QIAN = ITEMS.register(
            "fei_ba_fen_qian",
            () -> new Item(new Item.Properties())
    );

    /**
     * onCommonSetup also looks this entry up by its path fei_men_extract and stores it in
     * FEI_MEN_EXTRACT_ITEM, so both fields end up naming the same registered item.
     */
    public static final RegistryObject<Item> FEI_MEN_EXTRACT = ITEMS.register(
            "fei_men_extract",
            () -> new FeiMenExtractItem(
                    new Item.Properties()
                            .m_41487_(16)
            )
    );

    /**
     * A plain item whose path is also looked up in onCommonSetup and stored in
     * DUAN_SHI_XIONG_ROCKET_ITEM.
     */
    public static final RegistryObject<Item> DUAN_SHI_XIONG_ROCKET = ITEMS.register(
            "duan_shi_xiong_rocket",
            () -> new Item(new Item.Properties())
    );

    /**
     * Eating it always applies a 200-tick effect, 10 seconds, at amplifier 0, for only 1 and 0.1F
     * of food value.
     */
    public static final RegistryObject<Item> DA_BAI_QU = ITEMS.register(
            "da_bai_qu",
            () -> new Item(
                    new Item.Properties()
                            .m_41489_(
                                    new FoodProperties.Builder()
                                            .m_38760_(1)
                                            .m_38758_(0.1F)
                                            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 1.0F)
                                            .m_38767_()
                            )
            )
    );

    public static final RegistryObject<Item> JING_ZUO_QI = ITEMS.register(
            "jing_zuo_qi",
            () -> new JingZuoQiItem(new Item.Properties().m_41487_(1))
    );

    /**
     * This is the Forge RecordItem constructor that takes a sound supplier. The first 1 is the
     * comparator signal a jukebox gives while it holds the disc. 2400 is the length in ticks, 120
     * seconds, after which the jukebox treats the song as finished. The RegistryObject is passed
     * as that supplier, so the sound is read when the disc plays.
     */
    public static final RegistryObject<Item> FEI_BA_FEN_QIAN_PHONK_RECORD = ITEMS.register(
            "fei_ba_fen_qian_phonk_record",
            () -> new RecordItem(
                    1,
                    FEI_BA_FEN_QIAN_PHONK,                    // 传入 RegistryObject<SoundEvent>
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    2400                                      // 播放长度
            )
    );

    /**
     * Same comparator value and 2400-tick, 120-second length as the other RARE discs, but with a
     * different sound.
     */
    public static final RegistryObject<Item> JUE_BU_REN_SHU_RECORD = ITEMS.register(
            "jue_bu_ren_shu_record",
            () -> new RecordItem(
                    1,
                    JUE_BU_REN_SHU,                    // 传入 RegistryObject<SoundEvent>
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    2400                                      // 播放长度
            )
    );

    public static final RegistryObject<Item> LIU_SHA_RECORD = ITEMS.register(
            "liu_sha_record",
            () -> new RecordItem(
                    1,
                    LIU_SHA,                    // 传入 RegistryObject<SoundEvent>
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    2400                                      // 播放长度
            )
    );

    /**
     * 3200 ticks makes this disc 160 seconds long, 40 seconds longer than the other three, and it
     * uses Rarity.EPIC instead of RARE.
     */
    public static final RegistryObject<Item> TIAN_XIA_RECORD = ITEMS.register(
            "tian_xia_record",
            () -> new RecordItem(
                    1,
                    TIAN_XIA,                    // 传入 RegistryObject<SoundEvent>
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),
                    3200 // 播放长度
            )
    );

    public static final RegistryObject<Item> ZHANG_SHENG_DI_JUN_CORE = ITEMS.register(
            "zhang_sheng_di_jun_core",
            () -> new Item(new Item.Properties()
                    .m_41487_(64)
                    .m_41497_(Rarity.EPIC)
                    .m_41486_()
            )
    );

    /**
     * The seven cores share SevenSinCoreItem and differ only in the tooltip key they pass to it.
     * Each key is tooltip.shun_fei_delight followed by the registry path, so adding a core needs a
     * new entry here and a matching key in the language files.
     */
    public static final RegistryObject<Item> QIZUI_SELU = ITEMS.register(
            "qizui_selu",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_selu")
    );
    public static final RegistryObject<Item> QIZUI_JIDU = ITEMS.register(
            "qizui_jidu",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_jidu")
    );
    public static final RegistryObject<Item> QIZUI_BAONU = ITEMS.register(
            "qizui_baonu",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_baonu")
    );
    public static final RegistryObject<Item> QIZUI_LANDUO = ITEMS.register(
            "qizui_landuo",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_landuo")
    );
    public static final RegistryObject<Item> QIZUI_TANLAN = ITEMS.register(
            "qizui_tanlan",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_tanlan")
    );
    public static final RegistryObject<Item> QIZUI_BAOSHI = ITEMS.register(
            "qizui_baoshi",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_baoshi")
    );
    public static final RegistryObject<Item> QIZUI_AOMAN = ITEMS.register(
            "qizui_aoman",
            () -> new SevenSinCoreItem("tooltip.shun_fei_delight.qizui_aoman")
    );

    // 飞门酒桌方块
    public static final RegistryObject<Block> FEI_MEN_TABLE = BLOCKS.register(
            "fei_men_table",
            () -> new FeiMenTableBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_))
    );

    // 飞门酒桌方块物品
    public static final RegistryObject<Item> FEI_MEN_TABLE_ITEM = ITEMS.register(
            "fei_men_table",
            () -> new BlockItem(FEI_MEN_TABLE.get(), new Item.Properties())
    );

    // 飞门酒桌POI
    public static final RegistryObject<PoiType> FEI_MEN_TABLE_POI = POI_TYPES.register(
            "fei_men_table_poi",
            () -> new PoiType(ImmutableSet.copyOf(FEI_MEN_TABLE.get().m_49965_().m_61056_()),
                    1, 1)
    );

    // 老头职业
    public static final RegistryObject<VillagerProfession> LAO_TOU = VILLAGER_PROFESSIONS.register(
            "lao_tou",
            () -> new VillagerProfession("lao_tou",
                    poi -> poi.m_203334_() == FEI_MEN_TABLE_POI.get(),
                    poi -> poi.m_203334_() == FEI_MEN_TABLE_POI.get(),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.f_12568_)
    );

    // 飞哥实体
    public static final RegistryObject<EntityType<FeiGeEntity>> FEI_GE = ENTITIES.register(
            "fei_ge",
            () -> EntityType.Builder.<FeiGeEntity>m_20704_(FeiGeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 1.4F)  // 尺寸
                    .m_20702_(8)           // 追踪范围
                    .m_20717_(3)           // 更新频率
                    .m_20712_("fei_ge")
    );

    // 飞把实体
    public static final RegistryObject<EntityType<FeiBaEntity>> FEI_BA = ENTITIES.register(
            "fei_ba",
            () -> EntityType.Builder.<FeiBaEntity>m_20704_(FeiBaEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)  // HIT BOX 尺寸（与玩家相同）
                    .m_20702_(8)           // 追踪范围
                    .m_20717_(3)           // 更新频率
                    .m_20712_("fei_ba")
    );

    // 飞门肉块投掷物实体
    public static final RegistryObject<EntityType<FeiMenExtractProjectile>> FEI_MEN_EXTRACT_PROJECTILE = ENTITIES.register(
            "fei_men_extract_projectile",
            () -> EntityType.Builder.<FeiMenExtractProjectile>m_20704_(FeiMenExtractProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F) // 抛射物尺寸设为小尺寸
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("fei_men_extract_projectile")
    );

    // 飞马马实体
    public static final RegistryObject<EntityType<FeiMaHorse>> FEI_MA_HORSE = ENTITIES.register(
            "fei_ma_horse",
            () -> EntityType.Builder.<FeiMaHorse>m_20704_(FeiMaHorse::new, MobCategory.CREATURE)
                    .m_20699_(1.3964844F, 1.6F) // 碰撞箱与马相同
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("fei_ma_horse")
    );

    // 飞马人实体
    public static final RegistryObject<EntityType<FeiMaWraithEntity>> FEI_MA_WRAITH = ENTITIES.register(
            "fei_ma_wraith",
            () -> EntityType.Builder.<FeiMaWraithEntity>m_20704_(FeiMaWraithEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.3964844F, 1.6F) // 碰撞箱与马相同
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("fei_ma_wraith")
    );

    // 飞哥刷怪蛋
    public static final RegistryObject<Item> FEI_GE_SPAWN_EGG = ITEMS.register(
            "fei_ge_spawn_egg",
            FeiGeSpawnEggItem::new
    );


    /**
     * The pellet and ingot are plain items with default properties. This class gives them no
     * behaviour beyond a place in the creative tab.
     */
    public static final RegistryObject<Item> CONCENTRATED_SHUN_FEI_PELLET =
            ITEMS.register("concentrated_shun_fei_pellet",
                    () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CONCENTRATED_SHUN_FEI_INGOT =
            ITEMS.register("concentrated_shun_fei_ingot",
                    () -> new Item(new Item.Properties()));

    /**
     * The ore copies its base settings from a vanilla block through m_60926_ and then overrides
     * them with the two 3.0F values.
     */
    public static final RegistryObject<Block> HEI_BI_ORE = BLOCKS.register(
            "hei_bi_ore",
            () -> new Block(
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_49996_) // 复制原版矿石属性
                            .m_60999_()
                            .m_60913_(3.0F, 3.0F) // 硬度与爆炸抗性
            )
    );
    /**
     * BlockItem calls HEI_BI_ORE.get() when this supplier runs. Blocks are registered before
     * items, so the block exists by then, and both entries share the path hei_bi_ore.
     */
    public static final RegistryObject<Item> HEI_BI_ORE_ITEM = ITEMS.register(
            "hei_bi_ore",
            () -> new BlockItem(HEI_BI_ORE.get(), new Item.Properties())
    );

    // 注册黑笔块
    public static final RegistryObject<Block> HEI_BI_BLOCK = BLOCKS.register(
            "hei_bi_block",
            () -> new Block(
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_50075_) // 复制铁块属性
                            .m_60999_()
                            .m_60913_(5.0F, 6.0F) // 硬度与爆炸抗性
            )
    );
    /**
     * Pairs the storage block with an item under the same path, hei_bi_block, in the same way as
     * the ore above.
     */
    public static final RegistryObject<Item> HEI_BI_BLOCK_ITEM = ITEMS.register(
            "hei_bi_block",
            () -> new BlockItem(HEI_BI_BLOCK.get(), new Item.Properties())
    );
    /**
     * Raw, nugget and ingot forms are plain items. No conversion between them is defined in this
     * class.
     */
    public static final RegistryObject<Item> RAW_HEI_BI = ITEMS.register(
            "raw_hei_bi",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> HEI_BI_NUGGET = ITEMS.register(
            "hei_bi_nugget",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> HEI_BI_INGOT = ITEMS.register(
            "hei_bi_ingot",
            () -> new Item(new Item.Properties())
    );

    // 注册笔熙（Bixi）材料：笔熙、笔熙碎片、笔熙块
    public static final RegistryObject<Item> BIXI = ITEMS.register(
            "bixi",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> BIXI_NUGGET = ITEMS.register(
            "bixi_nugget",
            () -> new Item(new Item.Properties())
    );
    /**
     * Built with the same template block and the same 5.0F and 6.0F values as HEI_BI_BLOCK, so the
     * two storage blocks behave alike apart from their ids.
     */
    public static final RegistryObject<Block> BIXI_BLOCK = BLOCKS.register(
            "bixi_block",
            () -> new Block(
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_50075_)
                            .m_60999_()
                            .m_60913_(5.0F, 6.0F)
            )
    );
    /**
     * BIXI_BLOCK.get() is only called when items register, after every block exists.
     */
    public static final RegistryObject<Item> BIXI_BLOCK_ITEM = ITEMS.register(
            "bixi_block",
            () -> new BlockItem(BIXI_BLOCK.get(), new Item.Properties())
    );

    // 笔熙工具等级
    public static final Tier BIXI_TIER = BixiTier.INSTANCE;

    // 笔熙工具（剑、镐、斧、铲、锄）
    public static final RegistryObject<Item> BIXI_SWORD = ITEMS.register(
            "bixi_sword",
            () -> new SwordItem(BIXI_TIER, 3, -2.4F, new Item.Properties())
    );
    /**
     * Tool attack speed is the base 4.0 plus the modifier, so -2.8F gives 1.2 swings per second.
     * Damage is the player's base 1, plus BIXI_TIER's bonus, plus the modifier 1.
     */
    public static final RegistryObject<Item> BIXI_PICKAXE = ITEMS.register(
            "bixi_pickaxe",
            () -> new PickaxeItem(BIXI_TIER, 1, -2.8F, new Item.Properties())
    );
    /**
     * Worked numbers: 1 + tier bonus + 5 gives 2 more damage than the sword's 1 + tier bonus + 3,
     * at 4.0 - 3.0 = 1.0 swing per second against the sword's 1.6.
     */
    public static final RegistryObject<Item> BIXI_AXE = ITEMS.register(
            "bixi_axe",
            // 更高的近战伤害
            () -> new AxeItem(BIXI_TIER, 5F, -3F, new Item.Properties())
    );
    /**
     * 4.0 - 3.0 gives 1.0 swing per second. The shovel constructor takes its damage modifier as a
     * float, hence 1.5f.
     */
    public static final RegistryObject<Item> BIXI_SHOVEL = ITEMS.register(
            "bixi_shovel",
            () -> new ShovelItem(BIXI_TIER, 1.5f, -3.0f, new Item.Properties())
    );
    /**
     * The -2 damage modifier takes part of the tier bonus back, and 4.0 - 1.0 leaves 3.0 swings
     * per second, the fastest tool in the set.
     */
    public static final RegistryObject<Item> BIXI_HOE = ITEMS.register(
            "bixi_hoe",
            () -> new HoeItem(BIXI_TIER, -2, -1.0F, new Item.Properties())
    );

    /**
     * Against the sword, the knife deals 2 less damage (modifier 1 against 3) but swings at 4.0 -
     * 2.0 = 2.0 per second instead of 1.6.
     */
    public static final RegistryObject<Item> BIXI_KNIFE = ITEMS.register(
            "bixi_knife",
            // 用 SwordItem 承载，继承剑的附魔适用性，攻速/攻击设定更灵活
            () -> new SwordItem(BIXI_TIER, 1, -2.0F, new Item.Properties())
    );

    // 笔熙护甲（单例材质，四件同套）
    public static final BixiArmorMaterial BIXI_ARMOR = new BixiArmorMaterial();

    /**
     * The four pieces share the single BIXI_ARMOR instance and differ only in ArmorItem.Type. The
     * type picks the equipment slot and which per-slot durability and defence values the material
     * returns.
     */
    public static final RegistryObject<Item> BIXI_HELMET = ITEMS.register(
            "bixi_helmet",
            () -> new BixiArmorItem(BIXI_ARMOR, ArmorItem.Type.HELMET, new Item.Properties())
    );
    public static final RegistryObject<Item> BIXI_CHESTPLATE = ITEMS.register(
            "bixi_chestplate",
            () -> new BixiArmorItem(BIXI_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties())
    );
    public static final RegistryObject<Item> BIXI_LEGGINGS = ITEMS.register(
            "bixi_leggings",
            () -> new BixiArmorItem(BIXI_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties())
    );
    public static final RegistryObject<Item> BIXI_BOOTS = ITEMS.register(
            "bixi_boots",
            () -> new BixiArmorItem(BIXI_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties())
    );

    // 张胜帝君符箓盔甲（康斯坦丁科技）
    public static final ZhangShengDiJunArmorMaterial ZHANG_SHENG_ARMOR = new ZhangShengDiJunArmorMaterial();

    /**
     * These constructors take only the armour type and properties, unlike the Bixi and Shun Fei
     * pieces, which receive their material instance as the first argument.
     */
    public static final RegistryObject<Item> ZHANG_SHENG_HELMET = ITEMS.register(
            "zhang_sheng_helmet",
            () -> new ZhangShengDiJunArmorItem(ArmorItem.Type.HELMET, new Item.Properties())
    );
    public static final RegistryObject<Item> ZHANG_SHENG_CHESTPLATE = ITEMS.register(
            "zhang_sheng_chestplate",
            () -> new ZhangShengDiJunArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties())
    );
    public static final RegistryObject<Item> ZHANG_SHENG_LEGGINGS = ITEMS.register(
            "zhang_sheng_leggings",
            () -> new ZhangShengDiJunArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties())
    );
    public static final RegistryObject<Item> ZHANG_SHENG_BOOTS = ITEMS.register(
            "zhang_sheng_boots",
            () -> new ZhangShengDiJunArmorItem(ArmorItem.Type.BOOTS, new Item.Properties())
    );

    public static final RegistryObject<Item> FEI_BA_FEN_QUAN_MI_JI = ITEMS.register(
            "fei_ba_fen_quan_mi_ji",
            () -> new FeiBaFenQuanMiJiItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> MINI_FEI_MEN = ITEMS.register(
            "mini_fei_men",
            () -> new MiniFeiMenItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    /**
     * Built with a no-argument constructor, like several entries below, so its stack size, rarity
     * and other properties come from its own class rather than from this file.
     */
    public static final RegistryObject<Item> MINI_BLACK_HOLE_FEI_MEN = ITEMS.register(
            "mini_black_hole_fei_men",
            () -> new MiniBlackHoleProjectorItem()
    );

    /**
     * The no-argument constructors from here to HONG_HU_ZHI_ZHI mean these items are configured
     * entirely inside their own classes.
     */
    public static final RegistryObject<Item> ETERNAL_WHITE_CONGEE = ITEMS.register(
            "eternal_white_congee",
            () -> new EternalWhiteCongeeItem()
    );

    public static final RegistryObject<Item> JIU_SHUN_SHU_HEADPIECE = ITEMS.register(
            "jiu_shun_shu_headpiece",
            () -> new JiuShunShuHeadpieceItem()
    );

    public static final RegistryObject<Item> CREATURE_SLICE = ITEMS.register(
            "creature_slice",
            () -> new CreatureSliceItem()
    );

    public static final RegistryObject<Item> SANXIA_SQUARE_PHOTO = ITEMS.register(
            "sanxia_square_photo",
            () -> new SanxiaSquarePhotoItem()
    );

    public static final RegistryObject<Item> HONG_HU_ZHI_ZHI = ITEMS.register(
            "hong_hu_zhi_zhi",
            () -> new HongHuZhiZhiItem()
    );

    public static final RegistryObject<Item> FEI_FENG_SHA_STAFF = ITEMS.register(
            "fei_feng_sha_staff",
            () -> new FeiFengShaStaffItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)
                    .m_41503_(88))
    );

    public static final RegistryObject<Item> FOCUS_SHUN_MACHINE_GUN = ITEMS.register(
            "focus_shun_machine_gun",
            () -> new FocusShunMachineGunItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    public static final RegistryObject<Item> AO_DE_SAI_SHEARS = ITEMS.register(
            "ao_de_sai_shears",
            () -> new AoDeSaiShearsItem(new Item.Properties())
    );

    public static final RegistryObject<Item> SHUN_YING_NENG_LIANG = ITEMS.register(
            "shun_ying_neng_liang",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> SHUN_YING_NENG_LIANG_DING = ITEMS.register(
            "shun_ying_neng_liang_ding",
            () -> new Item(new Item.Properties())
    );

    /**
     * Despite its name this is a plain Item. The DarkScytheItem entries below are separate items
     * with their own class.
     */
    public static final RegistryObject<Item> SHI_HUO_DARK_SCYTHE = ITEMS.register(
            "shi_huo_dark_scythe",
            () -> new Item(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON))
    );

    // 暗黑镰刀（各阶）
    public static final RegistryObject<Item> DARK_SCYTHE = ITEMS.register(
            "dark_scythe",
            () -> new DarkScytheItem(Tiers.NETHERITE, 6, -2.4F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 0)
    );
    /**
     * All seven scythes use Tiers.NETHERITE and differ in the damage modifier, the speed modifier
     * and the final int, which runs 0 to 6 with the suffix. Damage goes 6, 9, 9, 12, 15, 18, 21
     * and speed goes -2.4F to -1.4F, so T1 and T2 differ only in speed.
     */
    public static final RegistryObject<Item> DARK_SCYTHE_T1 = ITEMS.register(
            "dark_scythe_t1",
            () -> new DarkScytheItem(Tiers.NETHERITE, 9, -2.2F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 1)
    );
    public static final RegistryObject<Item> DARK_SCYTHE_T2 = ITEMS.register(
            "dark_scythe_t2",
            () -> new DarkScytheItem(Tiers.NETHERITE, 9, -2.0F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 2)
    );
    public static final RegistryObject<Item> DARK_SCYTHE_T3 = ITEMS.register(
            "dark_scythe_t3",
            () -> new DarkScytheItem(Tiers.NETHERITE, 12, -1.8F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 3)
    );
    public static final RegistryObject<Item> DARK_SCYTHE_T4 = ITEMS.register(
            "dark_scythe_t4",
            () -> new DarkScytheItem(Tiers.NETHERITE, 15, -1.8F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 4)
    );
    public static final RegistryObject<Item> DARK_SCYTHE_T5 = ITEMS.register(
            "dark_scythe_t5",
            () -> new DarkScytheItem(Tiers.NETHERITE, 18, -1.6F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 5)
    );
    public static final RegistryObject<Item> DARK_SCYTHE_T6 = ITEMS.register(
            "dark_scythe_t6",
            () -> new DarkScytheItem(Tiers.NETHERITE, 21, -1.4F,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), 6)
    );

    public static final RegistryObject<Item> FEI_MEN_STAR = ITEMS.register(
            "fei_men_star",
            () -> new FeiMenStarItem()
    );

    /**
     * The five components come from the item.shun_fei_delight.smithing_template.fei_men keys and
     * fill the template's tooltip and slot descriptions. The two empty lists give the base and
     * addition slots no empty-slot icons.
     */
    public static final RegistryObject<Item> FEI_MEN_SMITHING_TEMPLATE = ITEMS.register(
            "fei_men_smithing_template",
            () -> new SmithingTemplateItem(
                    Component.m_237115_("item.shun_fei_delight.smithing_template.fei_men.applies_to"),
                    Component.m_237115_("item.shun_fei_delight.smithing_template.fei_men.ingredients"),
                    Component.m_237115_("item.shun_fei_delight.smithing_template.fei_men.title"),
                    Component.m_237115_("item.shun_fei_delight.smithing_template.fei_men.base_slot_description"),
                    Component.m_237115_("item.shun_fei_delight.smithing_template.fei_men.additions_slot_description"),
                    List.of(),
                    List.of())
    );

    public static final RegistryObject<Item> FEI_MEN_EXPANDER = ITEMS.register(
            "fei_men_expander",
            () -> new FeiMenExpanderItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    public static final RegistryObject<Item> SUCTION_CUP_GOLEM = ITEMS.register(
            "suction_cup_golem",
            () -> new SuctionCupGolemItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)
                    .m_41503_(256))
    );

    public static final RegistryObject<Item> CRUDE_YI_GAN_INJECTION = ITEMS.register(
            "crude_yi_gan_injection",
            () -> new CrudeYiGanInjectionItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> SHUN_FEI_OU_TU_WU = ITEMS.register(
            "shun_fei_ou_tu_wu",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> CORPSE_YI_GAN_VIAL = ITEMS.register(
            "corpse_yi_gan_vial",
            () -> new CorpseYiGanVialItem(new Item.Properties().m_41487_(8))
    );

    public static final RegistryObject<Item> CONCENTRATED_FEI_RU = ITEMS.register(
            "concentrated_fei_ru",
            () -> new ConcentratedFeiRuItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON))
    );

    public static final RegistryObject<Item> FEI_BA_FEN_QIE = ITEMS.register(
            "fei_ba_fen_qie",
            () -> new FeiBaFenQieItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(8)
                            .m_38758_(0.8F)
                            .m_38765_()
                            .m_38767_()))
    );

    public static final RegistryObject<Item> FEI_BANG_FAN_QIE = ITEMS.register(
            "fei_bang_fan_qie",
            () -> new FeiBangFanQieItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(2)
                            .m_38758_(0.1F)
                            .m_38765_()
                            .m_38767_()))
    );

    /**
     * BowlFoodItem hands back an empty bowl after eating. Nutrition 12 and saturation 1.5F are the
     * highest food numbers in this class.
     */
    public static final RegistryObject<Item> FEI_MA_LUAN_DUN = ITEMS.register(
            "fei_ma_luan_dun",
            () -> new BowlFoodItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(12)
                            .m_38758_(1.5F)
                            .m_38765_()
                            .m_38767_()))
    );

    // 塞爪（各材质）
    public static final RegistryObject<Item> LEATHER_SAI_ZHAO = ITEMS.register(
            "leather_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.LEATHER)
    );
    /**
     * The first six claws share SaiZhaoItem and are told apart only by their SaiZhaoTier constant.
     * YUANQIE_SAI_ZHAO below uses its own class instead.
     */
    public static final RegistryObject<Item> IRON_SAI_ZHAO = ITEMS.register(
            "iron_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.IRON)
    );
    public static final RegistryObject<Item> GOLD_SAI_ZHAO = ITEMS.register(
            "gold_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.GOLD)
    );
    public static final RegistryObject<Item> DIAMOND_SAI_ZHAO = ITEMS.register(
            "diamond_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.DIAMOND)
    );
    public static final RegistryObject<Item> NETHERITE_SAI_ZHAO = ITEMS.register(
            "netherite_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.NETHERITE)
    );
    public static final RegistryObject<Item> BIXI_SAI_ZHAO = ITEMS.register(
            "bixi_sai_zhao",
            () -> new SaiZhaoItem(new Item.Properties(), SaiZhaoItem.SaiZhaoTier.BIXI)
    );
    /**
     * The only claw built without a SaiZhaoTier or properties argument. Its configuration lives in
     * YuanQieSaiZhaoItem.
     */
    public static final RegistryObject<Item> YUANQIE_SAI_ZHAO = ITEMS.register(
            "yuanqie_sai_zhao",
            () -> new YuanQieSaiZhaoItem()
    );

    /**
     * Uses the same builder numbers as FEI_GE. Its default attributes are put in ModEvents.
     */
    public static final RegistryObject<EntityType<YiGanFeiGeEntity>> YI_GAN_FEI_GE = ENTITIES.register(
            "yi_gan_fei_ge",
            () -> EntityType.Builder.<YiGanFeiGeEntity>m_20704_(YiGanFeiGeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 1.4F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("yi_gan_fei_ge")
    );

    /**
     * Its default attributes come from AoDeSaiFeiGeEntity.m_29503_(), the same call ModEvents uses
     * for YI_GAN_FEI_GE.
     */
    public static final RegistryObject<EntityType<AoDeSaiFeiGeEntity>> AO_DE_SAI_FEI_GE = ENTITIES.register(
            "ao_de_sai_fei_ge",
            () -> EntityType.Builder.<AoDeSaiFeiGeEntity>m_20704_(AoDeSaiFeiGeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 0.9F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("ao_de_sai_fei_ge")
    );

    /**
     * MONSTER places it under the hostile spawn cap. Its chain passes 10 and 1 where most creature
     * entries pass 8 and 3.
     */
    public static final RegistryObject<EntityType<KaiYinEntity>> KAI_YIN = ENTITIES.register(
            "kai_yin",
            () -> EntityType.Builder.<KaiYinEntity>m_20704_(KaiYinEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 2.4F)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20712_("kai_yin")
    );

    /**
     * Registered as yi_gan_vial, not as the field name. Like every projectile here it uses MISC.
     */
    public static final RegistryObject<EntityType<YiGanVialProjectile>> YI_GAN_VIAL_PROJECTILE = ENTITIES.register(
            "yi_gan_vial",
            () -> EntityType.Builder.<YiGanVialProjectile>m_20704_(YiGanVialProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(20)
                    .m_20712_("yi_gan_vial")
    );

    public static final RegistryObject<Item> HEI_BI_COLA = ITEMS.register(
            "hei_bi_cola",
            () -> new HeiBiColaItem(new Item.Properties().m_41487_(16))
    );

    /**
     * Another BowlFoodItem, so eating it leaves the bowl behind.
     */
    public static final RegistryObject<Item> HEI_BI_GRILLED_FEI_MA = ITEMS.register(
            "hei_bi_grilled_fei_ma",
            () -> new BowlFoodItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(10)
                            .m_38758_(0.9F)
                            .m_38767_()))
    );

    public static final RegistryObject<Item> BIXI_APPLE = ITEMS.register(
            "bixi_apple",
            () -> new BixiAppleItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(4)
                            .m_38758_(1.2F)
                            .m_38765_()
                            .m_38767_()))
    );

    public static final RegistryObject<Item> BIXI_CARROT = ITEMS.register(
            "bixi_carrot",
            () -> new BixiCarrotItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6)
                            .m_38758_(1.2F)
                            .m_38765_()
                            .m_38767_()))
    );

    /**
     * Two effect suppliers. TUMMY_PAIN runs for 100 ticks (5 seconds) with a 0.5F chance, so about
     * one meal in two. The second effect runs for 200 ticks (10 seconds) at amplifier 1 on every
     * meal. Because it is given as a supplier, TUMMY_PAIN.get() is not called while the item is
     * being built.
     */
    public static final RegistryObject<Item> FEI_MEN_STEW = ITEMS.register(
            "fei_men_stew",
            () -> new BowlFoodItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(9)
                            .m_38758_(0.9F)
                            .effect(() -> new MobEffectInstance(TUMMY_PAIN.get(), 100, 0), 0.5F)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19620_, 200, 1), 1.0F)
                            .m_38767_()))
    );

    public static final RegistryObject<Item> SHUN_FEI_SLICE = ITEMS.register(
            "shun_fei_slice",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> FEI_MA_ODEN = ITEMS.register(
            "fei_ma_oden",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(6)
                            .m_38758_(0.7F)
                            .m_38767_()))
    );

    /**
     * Every SHUN_FEI tool below takes this one tier instance. A change to EvmeVelTier therefore
     * moves the whole set at once.
     */
    public static final Tier SHUN_FEI_TIER = EvmeVelTier.INSTANCE;

    /**
     * EvmeVelSwordItem takes the place of the plain SwordItem used for the Bixi sword, with the
     * same 3 and -2.4F modifiers.
     */
    public static final RegistryObject<Item> SHUN_FEI_SWORD = ITEMS.register(
            "shun_fei_sword",
            () -> new EvmeVelSwordItem(SHUN_FEI_TIER, 3, -2.4F, new Item.Properties())
    );
    public static final RegistryObject<Item> SHUN_FEI_PICKAXE = ITEMS.register(
            "shun_fei_pickaxe",
            () -> new PickaxeItem(SHUN_FEI_TIER, 1, -2.8F, new Item.Properties())
    );
    /**
     * Compared with the Bixi axe, 5.5F adds 0.5 damage before the tier bonus, and -3.1F lowers the
     * speed to 4.0 - 3.1 = 0.9 swings per second.
     */
    public static final RegistryObject<Item> SHUN_FEI_AXE = ITEMS.register(
            "shun_fei_axe",
            // 更高的近战伤害
            () -> new EvmeVelAxeItem(SHUN_FEI_TIER, 5.5F, -3.1F, new Item.Properties())
    );
    /**
     * The shovel, hoe and knife repeat the Bixi modifiers exactly. Only SHUN_FEI_TIER
     * distinguishes them.
     */
    public static final RegistryObject<Item> SHUN_FEI_SHOVEL = ITEMS.register(
            "shun_fei_shovel",
            () -> new ShovelItem(SHUN_FEI_TIER, 1.5f, -3.0f, new Item.Properties())
    );
    public static final RegistryObject<Item> SHUN_FEI_HOE = ITEMS.register(
            "shun_fei_hoe",
            () -> new HoeItem(SHUN_FEI_TIER, -2, -1.0F, new Item.Properties())
    );

    public static final RegistryObject<Item> SHUN_FEI_KNIFE = ITEMS.register(
            "shun_fei_knife",
            // 用 SwordItem 承载，继承剑的附魔适用性，攻速/攻击设定更灵活
            () -> new SwordItem(SHUN_FEI_TIER, 1, -2.0F, new Item.Properties())
    );

    // 顺飞护甲（单例材质，四件同套）
    public static final EvmeVelArmorMaterial SHUN_FEI_ARMOR = new EvmeVelArmorMaterial();

    /**
     * All four pieces share SHUN_FEI_ARMOR, so a change to EvmeVelArmorMaterial affects the whole
     * set.
     */
    public static final RegistryObject<Item> SHUN_FEI_HELMET = ITEMS.register(
            "shun_fei_helmet",
            () -> new EvmeVelArmorItem(SHUN_FEI_ARMOR, ArmorItem.Type.HELMET, new Item.Properties())
    );
    public static final RegistryObject<Item> SHUN_FEI_CHESTPLATE = ITEMS.register(
            "shun_fei_chestplate",
            () -> new EvmeVelArmorItem(SHUN_FEI_ARMOR, ArmorItem.Type.CHESTPLATE, new Item.Properties())
    );
    public static final RegistryObject<Item> SHUN_FEI_LEGGINGS = ITEMS.register(
            "shun_fei_leggings",
            () -> new EvmeVelArmorItem(SHUN_FEI_ARMOR, ArmorItem.Type.LEGGINGS, new Item.Properties())
    );
    public static final RegistryObject<Item> SHUN_FEI_BOOTS = ITEMS.register(
            "shun_fei_boots",
            () -> new EvmeVelArmorItem(SHUN_FEI_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties())
    );

    public static final RegistryObject<EntityType<JiuShunShuEntity>> JIU_SHUN_SHU = ENTITIES.register(
            "jiu_shun_shu",
            () -> EntityType.Builder.<JiuShunShuEntity>m_20704_(JiuShunShuEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.6F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("jiu_shun_shu")
    );

    /**
     * The method reference serves as the Supplier because JiuShunShuSpawnEggItem has a no-argument
     * constructor. The other spawn eggs use the same pattern.
     */
    public static final RegistryObject<Item> JIU_SHUN_SHU_SPAWN_EGG = ITEMS.register(
            "jiu_shun_shu_spawn_egg",
            JiuShunShuSpawnEggItem::new
    );

    /**
     * MONSTER, with the same 0.6F and 1.95F pair the FEI_BA entry uses.
     */
    public static final RegistryObject<EntityType<KuaiSangTiEntity>> KUAI_SANG_TI = ENTITIES.register(
            "kuai_sang_ti",
            () -> EntityType.Builder.<KuaiSangTiEntity>m_20704_(KuaiSangTiEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20717_(3)
                    .m_20712_("kuai_sang_ti")
    );

    public static final RegistryObject<Item> KUAI_SANG_TI_SPAWN_EGG = ITEMS.register(
            "kuai_sang_ti_spawn_egg",
            KuaiSangTiSpawnEggItem::new
    );

    /**
     * The default attributes of SHIBA_LION come from ShibaLionEntity.createAttributes() in
     * ModEvents.
     */
    public static final RegistryObject<EntityType<ShibaLionEntity>> SHIBA_LION = ENTITIES.register(
            "shiba_lion",
            () -> EntityType.Builder.<ShibaLionEntity>m_20704_(ShibaLionEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.2F, 1.8F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("shiba_lion")
    );

    public static final RegistryObject<Item> OCEAN_TEAR = ITEMS.register(
            "ocean_tear",
            () -> new OceanTearItem(new Item.Properties())
    );

    public static final RegistryObject<Item> SHIBA_LION_SPAWN_EGG = ITEMS.register(
            "shiba_lion_spawn_egg",
            ShibaLionSpawnEggItem::new
    );

    /**
     * The largest entity pair in this class, 1.2F and 3.6F, with 2 passed where the creature
     * entries pass 3.
     */
    public static final RegistryObject<EntityType<ShiSiDeLaiWenEntity>> SHI_SI_DE_LAI_WEN = ENTITIES.register(
            "shi_si_de_lai_wen",
            () -> EntityType.Builder.<ShiSiDeLaiWenEntity>m_20704_(ShiSiDeLaiWenEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.6F)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("shi_si_de_lai_wen")
    );

    /**
     * One of the MISC projectiles. GIANT_THROWN_AXE below doubles both of its dimension arguments.
     */
    public static final RegistryObject<EntityType<ThrownAxeProjectile>> THROWN_AXE = ENTITIES.register(
            "thrown_axe",
            () -> EntityType.Builder.<ThrownAxeProjectile>m_20704_(ThrownAxeProjectile::new, MobCategory.MISC)
                    .m_20699_(1.0F, 0.5F)
                    .m_20702_(6)
                    .m_20717_(10)
                    .m_20712_("thrown_axe")
    );

    // 巨斧投掷物
    public static final RegistryObject<EntityType<GiantThrownAxeProjectile>> GIANT_THROWN_AXE = ENTITIES.register(
            "giant_thrown_axe",
            () -> EntityType.Builder.<GiantThrownAxeProjectile>m_20704_(GiantThrownAxeProjectile::new, MobCategory.MISC)
                    .m_20699_(2.0F, 1.0F) // 更大的碰撞箱
                    .m_20702_(10)
                    .m_20717_(10)
                    .m_20712_("giant_thrown_axe")
    );

    public static final RegistryObject<Item> SHI_SI_DE_LAI_WEN_SPAWN_EGG = ITEMS.register(
            "shi_si_de_lai_wen_spawn_egg",
            ShiSiDeLaiWenSpawnEggItem::new
    );

    /**
     * The five charms share one pattern: a custom class, 1 passed to m_41487_ and Rarity.RARE.
     */
    public static final RegistryObject<Item> NILE_CROCODILE_CHARM = ITEMS.register(
            "nile_crocodile_charm",
            () -> new NileCrocodileCharmItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> AFRICAN_ELEPHANT_CHARM = ITEMS.register(
            "african_elephant_charm",
            () -> new AfricanElephantCharmItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> DE_LAI_WEN_CHARM = ITEMS.register(
            "de_lai_wen_charm",
            () -> new DeLaiWenCharmItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> SANDWICH_CHARM = ITEMS.register(
            "sandwich_charm",
            () -> new SandwichCharmItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> SHUNSHUN_WORKSHOP_CHARM = ITEMS.register(
            "shunshun_workshop_charm",
            () -> new ShunShunWorkshopCharmItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    /**
     * A MONSTER type whose attributes come from JueXingFeiMa.createAttributes() in ModEvents.
     */
    public static final RegistryObject<EntityType<JueXingFeiMa>> JUE_XING_FEI_MA = ENTITIES.register(
            "jue_xing_fei_ma",
            () -> EntityType.Builder.<JueXingFeiMa>m_20704_(JueXingFeiMa::new, MobCategory.MONSTER)
                    .m_20699_(1.8F, 2.0F)
                    .m_20702_(10)
                    .m_20717_(3)
                    .m_20712_("jue_xing_fei_ma")
    );

    public static final RegistryObject<EntityType<FeiMaShaBullet>> FEI_MA_SHA_BULLET = ENTITIES.register(
            "fei_ma_sha_bullet",
            () -> EntityType.Builder.<FeiMaShaBullet>m_20704_(FeiMaShaBullet::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("fei_ma_sha_bullet")
    );

    public static final RegistryObject<EntityType<FeiFengShaProjectile>> FEI_FENG_SHA_PROJECTILE = ENTITIES.register(
            "fei_feng_sha_projectile",
            () -> EntityType.Builder.<FeiFengShaProjectile>m_20704_(FeiFengShaProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("fei_feng_sha_projectile")
    );

    /**
     * The black hole uses MISC like the projectiles, with 1.0F in both dimensions.
     */
    public static final RegistryObject<EntityType<FeiMenBlackHoleEntity>> FEI_MEN_BLACK_HOLE = ENTITIES.register(
            "fei_men_black_hole",
            () -> EntityType.Builder.<FeiMenBlackHoleEntity>m_20704_(FeiMenBlackHoleEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("fei_men_black_hole")
    );

    public static final RegistryObject<Item> FEI_MA_SILICONE_TOY = ITEMS.register(
            "fei_ma_silicone_toy",
            () -> new FeiMaSiliconeToyItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    /**
     * Shares the path fei_feng_sha with FEI_FENG_SHA_SOUND. They live in different registries.
     */
    public static final RegistryObject<Item> FEI_FENG_SHA_ITEM = ITEMS.register(
            "fei_feng_sha",
            () -> new FeiFengShaItem(new Item.Properties()
                    .m_41487_(16))
    );

    public static final RegistryObject<Item> FEI_BA_TOMATO = ITEMS.register(
            "fei_ba_tomato",
            () -> new FeiBaTomatoItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(4)
                            .m_38758_(0.5F)
                            .m_38765_()
                            .m_38767_()))
    );

    public static final RegistryObject<Item> FEI_BA_FLAG = ITEMS.register(
            "fei_ba_flag",
            () -> new FeiBaFlagItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> PORTABLE_FEI_BA_FLAG = ITEMS.register(
            "portable_fei_ba_flag",
            () -> new PortableFeiBaFlagItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    /**
     * Unlike the other entity chains, this one has no m_20717_ call, so that builder setting keeps
     * its default.
     */
    public static final RegistryObject<EntityType<XiaoAiEntity>> XIAO_AI = ENTITIES.register(
            "xiao_ai",
            () -> EntityType.Builder.<XiaoAiEntity>m_20704_(XiaoAiEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 1.9F)
                    .m_20702_(8)
                    .m_20712_("xiao_ai")
    );

    public static final RegistryObject<Item> XIAO_AI_CAPTURE_STATION = ITEMS.register(
            "xiao_ai_capture_station",
            () -> new XiaoAiCaptureStationItem(new Item.Properties().m_41487_(1))
    );

    /**
     * IForgeMenuType.create makes a MenuType whose client factory receives the extra buffer the
     * server wrote when it opened the menu. The lambda passes that buffer to XiaoAiUpgradeMenu, so
     * the client builds its menu from the data the server sent.
     */
    public static final RegistryObject<MenuType<XiaoAiUpgradeMenu>> XIAO_AI_UPGRADE_MENU = MENUS.register(
            "xiao_ai_upgrade",
            () -> IForgeMenuType.create((id, inv, buf) -> new XiaoAiUpgradeMenu(id, inv, buf))
    );

    /**
     * Follows the same buffer-carrying pattern for ShibaLionAffinityMenu.
     */
    public static final RegistryObject<MenuType<ShibaLionAffinityMenu>> SHIBA_AFFINITY_MENU = MENUS.register(
            "shiba_affinity",
            () -> IForgeMenuType.create((id, inv, buf) -> new ShibaLionAffinityMenu(id, inv, buf))
    );

    /**
     * The six cards share XiaoAiUpgradeCardItem. The trailing int runs 1 to 6 in declaration order
     * and is the only constructor difference between them.
     */
    public static final RegistryObject<Item> FU_CARD_JIAN_LAI = ITEMS.register(
            "fu_card_jian_lai",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 1)
    );

    public static final RegistryObject<Item> FU_CARD_YAN_QUE = ITEMS.register(
            "fu_card_yan_que",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 2)
    );

    public static final RegistryObject<Item> FU_CARD_JI_SEN_MO = ITEMS.register(
            "fu_card_ji_sen_mo",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 3)
    );

    public static final RegistryObject<Item> FU_CARD_YANG_FEI_SAI = ITEMS.register(
            "fu_card_yang_fei_sai",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 4)
    );

    public static final RegistryObject<Item> FU_CARD_BU_YAO_LIAN = ITEMS.register(
            "fu_card_bu_yao_lian",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 5)
    );

    public static final RegistryObject<Item> FU_CARD_YE_BU_YAO_QU_SOU = ITEMS.register(
            "fu_card_ye_bu_yao_qu_sou",
            () -> new XiaoAiUpgradeCardItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 6)
    );

    /**
     * The smallest food values here, 1 and 0.1F, the same as DA_BAI_QU but without its effect.
     */
    public static final RegistryObject<Item> DA_FEI_SAI = ITEMS.register(
            "da_fei_sai",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(1)
                            .m_38758_(0.1F)
                            .m_38767_()))
    );

    public static final RegistryObject<Item> SAI_YOU_DUMPLING = ITEMS.register(
            "sai_you_dumpling",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(5)
                            .m_38758_(0.6F)
                            .m_38767_()))
    );

    public static final RegistryObject<Item> SAI_YOU_BREAD = ITEMS.register(
            "sai_you_bread",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(7)
                            .m_38758_(0.7F)
                            .m_38767_()))
    );

    /**
     * A BowlFoodItem, so the bowl is returned after eating.
     */
    public static final RegistryObject<Item> SHUN_SHUN_PAOMIAN = ITEMS.register(
            "shun_shun_paomian",
            () -> new BowlFoodItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(8)
                            .m_38758_(0.9F)
                            .m_38767_()))
    );

    /**
     * Denser (1200 against 1000) and more viscous (3000 against 1000) than the fei_men_ye fluid.
     * It also sets fall distance to 0 and can put out fire.
     */
    public static final RegistryObject<FluidType> SAI_YOU_TYPE = FLUID_TYPES.register(
            "sai_you",
            () -> new FluidType(
                    FluidType.Properties
                            .create()
                            .descriptionId("block.shun_fei_delight.sai_you")
                            .density(1200)
                            .viscosity(3000)
                            .fallDistanceModifier(0f)
                            .canExtinguish(true)
            ) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    // For this fluid all three texture hooks return the same white wool texture
                    // instead of the water set.
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override
                        public ResourceLocation getStillTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/white_wool");
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/white_wool");
                        }

                        @Override
                        public ResourceLocation getOverlayTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/white_wool");
                        }

                        @Override
                        public int getTintColor() {
                            // White at full alpha. Used as a multiplier it leaves the wool
                            // texture's colours unchanged.
                            return 0xFFFFFFFF;
                        }
                    });
                }
            }
    );

    /**
     * The source and flowing forms come from SaiYouFluid. Only the source is held by the block and
     * the bucket.
     */
    public static final RegistryObject<FlowingFluid> SAI_YOU_STILL = FLUIDS.register(
            "sai_you_still",
            SaiYouFluid.Source::new
    );
    public static final RegistryObject<FlowingFluid> SAI_YOU_FLOWING = FLUIDS.register(
            "sai_you_flowing",
            SaiYouFluid.Flowing::new
    );

    /**
     * Registered as sai_you. The solid block below is sai_you_block, and the block item of that
     * name belongs to the solid block, not to this liquid.
     */
    public static final RegistryObject<LiquidBlock> SAI_YOU_BLOCK = BLOCKS.register(
            "sai_you",
            () -> new LiquidBlock(
                    SAI_YOU_STILL,
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_49990_)
                            .m_60910_()
                            .m_60978_(100f)
                            .m_222994_()
            )
    );

    /**
     * Like the other buckets, it holds the source fluid's RegistryObject. SaiYouBucketItem makes
     * it burn as fuel.
     */
    public static final RegistryObject<Item> SAI_YOU_BUCKET = ITEMS.register(
            "sai_you_bucket",
            () -> new SaiYouBucketItem(
                    SAI_YOU_STILL,
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.COMMON)
            )
    );

    /**
     * A separate solid SaiYouBlock. Only the name prefix links it to the fluid block above.
     */
    public static final RegistryObject<Block> SAI_YOU_BLOCK_SOLID = BLOCKS.register(
            "sai_you_block",
            () -> new SaiYouBlock(
                    BlockBehaviour.Properties
                            .m_284310_()
                            .m_60911_(0.8F)
                            .m_60956_(0.4F)
                            .m_60967_(0.5F)
                            .m_60978_(0.8F)
                            .m_60999_()
                            .m_60918_(SoundType.f_56750_)
            )
    );

    public static final RegistryObject<BlockItem> SAI_YOU_BLOCK_ITEM = ITEMS.register(
            "sai_you_block",
            () -> new BlockItem(SAI_YOU_BLOCK_SOLID.get(), new Item.Properties()) {
                // Overrides Forge's fuel hook for this one block item, so no fuel data is needed
                // elsewhere.
                @Override
                public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
                    // 16000 ticks of fuel. At the 200 ticks a standard furnace spends per item,
                    // one block smelts 80 items. The stack and recipeType arguments are ignored,
                    // so every query returns the same value.
                    return 16000;
                }
            }
    );

    /**
     * The third fluid type: density 1500 and viscosity 2000, with fall distance zeroed and fire
     * put out as in the other two.
     */
    public static final RegistryObject<FluidType> MUD_TYPE = FLUID_TYPES.register(
            "mud",
            () -> new FluidType(
                    FluidType.Properties.create()
                            .descriptionId("block.shun_fei_delight.mud")
                            .density(1500)
                            .viscosity(2000)
                            .fallDistanceModifier(0f)
                            .canExtinguish(true)
            ) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override
                        public ResourceLocation getStillTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/water_still");
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/water_flow");
                        }

                        @Override
                        public ResourceLocation getOverlayTexture() {
                            return ResourceLocation.m_214293_("minecraft", "block/water_overlay");
                        }

                        @Override
                        public int getTintColor() {
                            // ARGB with full alpha, multiplied into the reused water textures to
                            // recolour them.
                            return 0xFF8B4513;
                        }
                    });
                }
            }
    );

    public static final RegistryObject<FlowingFluid> MUD_STILL = FLUIDS.register(
            "mud_still",
            MudFluid.Source::new
    );
    public static final RegistryObject<FlowingFluid> MUD_FLOWING = FLUIDS.register(
            "mud_flowing",
            MudFluid.Flowing::new
    );

    /**
     * Built the same way as the other two liquid blocks, with the source fluid passed as a
     * supplier.
     */
    public static final RegistryObject<LiquidBlock> MUD_BLOCK = BLOCKS.register(
            "mud",
            () -> new LiquidBlock(
                    MUD_STILL,
                    BlockBehaviour.Properties
                            .m_60926_(Blocks.f_49990_)
                            .m_60910_()
                            .m_60978_(100f)
                            .m_222994_()
            )
    );

    /**
     * Holds MUD_STILL as a supplier, like the fei_men_ye bucket.
     */
    public static final RegistryObject<Item> MUD_BUCKET = ITEMS.register(
            "mud_bucket",
            () -> new BucketItem(
                    MUD_STILL,
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41497_(Rarity.COMMON)
            )
    );

    public static final RegistryObject<Item> MUD_BOTTLE = ITEMS.register(
            "mud_bottle",
            () -> new MudBottleItem(new Item.Properties().m_41487_(16))
    );

    /**
     * The MISC entity type for the mud bottle projectile.
     */
    public static final RegistryObject<EntityType<MudBottleProjectile>> MUD_BOTTLE_PROJECTILE = ENTITIES.register(
            "mud_bottle_projectile",
            () -> EntityType.Builder.<MudBottleProjectile>m_20704_(MudBottleProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("mud_bottle_projectile")
    );

    /**
     * Both enchantments are built from no-argument constructors through method references.
     */
    public static final RegistryObject<Enchantment> LAI_LI = ENCHANTMENTS.register(
            "lai_li",
            LaiLiEnchantment::new
    );

    public static final RegistryObject<Enchantment> FENCING = ENCHANTMENTS.register(
            "fencing",
            FencingEnchantment::new
    );

    public static final RegistryObject<Item> JIAN_LAI = ITEMS.register(
            "jian_lai",
            () -> new JianLaiItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    /**
     * Uses a constructor reference, so SevenShunRingItem sets its own properties.
     */
    public static final RegistryObject<Item> SEVEN_SHUN_RING = ITEMS.register(
            "seven_shun_ring",
            SevenShunRingItem::new
    );

    public static final RegistryObject<Item> HAI_KE_SI_FEI_MEN_JING_CUI = ITEMS.register(
            "hai_ke_si_fei_men_jing_cui",
            HaiKeSiFeiMenJingCuiItem::new
    );

    public static final RegistryObject<Item> FAN_LAO_TOU_TU_CENG = ITEMS.register(
            "fan_lao_tou_tu_ceng",
            FanLaoTouTuCengItem::new
    );

    public static final RegistryObject<Item> SHUN_FEI_ZHI_BO_OBS_ZHI_NAN = ITEMS.register(
            "shun_fei_zhi_bo_obs_zhi_nan",
            EvmeVelZhiBoOBSZhiNanItem::new
    );

    public static final RegistryObject<Item> OBS = ITEMS.register(
            "obs",
            () -> new OBSItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.UNCOMMON))
    );

    public static final RegistryObject<Item> PORTABLE_EMERGENCY_FEI_MEN = ITEMS.register(
            "portable_emergency_fei_men",
            () -> new PortableEmergencyFeiMenItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.EPIC))
    );

    /**
     * Both sides accept only the version string "1", and networkProtocolVersion reports "1".
     * Calling equals on the literal also tolerates a null version. When the packet set changes,
     * all three must be raised together.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
        ResourceLocation.m_214293_(MODID, "main")
    ).clientAcceptedVersions(version -> "1".equals(version))
     .serverAcceptedVersions(version -> "1".equals(version))
     .networkProtocolVersion(() -> "1")
     .simpleChannel();

    // 创建创造模式标签页
    public static final RegistryObject<CreativeModeTab> EVMEVEL_TAB = CREATIVE_MODE_TABS.register(
            "evmevel_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + MODID))
                    .m_257737_(() -> new ItemStack(FEI_MA_ROU.get()))
                    .m_257501_((params, out) -> {
                        // The calls run top to bottom, so this order is the order the items are
                        // passed to out. Each .get() here runs only when the tab's contents are
                        // built, well after registration. A registered item left out of this list
                        // still exists but is absent from this tab.
                        out.m_246326_(FEI_MA_ROU.get());
                        out.m_246326_(COOKED_FEI_MA_ROU.get());
                        out.m_246326_(FEI_MEN_EXTRACT.get());
                        out.m_246326_(CONCENTRATED_SHUN_FEI_PELLET.get());
                        out.m_246326_(CONCENTRATED_SHUN_FEI_INGOT.get());
                        out.m_246326_(FEI_MEN_STEW.get());
                        out.m_246326_(SHUN_FEI_SLICE.get());
                        out.m_246326_(FEI_MA_ODEN.get());
                        out.m_246326_(HEI_BI_ORE_ITEM.get());
                        out.m_246326_(RAW_HEI_BI.get());
                        out.m_246326_(HEI_BI_INGOT.get());
                        out.m_246326_(HEI_BI_NUGGET.get());
                        out.m_246326_(HEI_BI_BLOCK_ITEM.get());
                        out.m_246326_(HEI_BI_COLA.get());
                        out.m_246326_(HEI_BI_GRILLED_FEI_MA.get());
                        out.m_246326_(BIXI_APPLE.get());
                        out.m_246326_(BIXI_CARROT.get());
                        out.m_246326_(BIXI.get());
                        out.m_246326_(BIXI_NUGGET.get());
                        out.m_246326_(BIXI_BLOCK_ITEM.get());
                        out.m_246326_(BIXI_SWORD.get());
                        out.m_246326_(BIXI_PICKAXE.get());
                        out.m_246326_(BIXI_AXE.get());
                        out.m_246326_(BIXI_SHOVEL.get());
                        out.m_246326_(BIXI_HOE.get());
                        out.m_246326_(BIXI_KNIFE.get());
                        out.m_246326_(BIXI_HELMET.get());
                        out.m_246326_(BIXI_CHESTPLATE.get());
                        out.m_246326_(BIXI_LEGGINGS.get());
                        out.m_246326_(BIXI_BOOTS.get());
                        out.m_246326_(ZHANG_SHENG_HELMET.get());
                        out.m_246326_(ZHANG_SHENG_CHESTPLATE.get());
                        out.m_246326_(ZHANG_SHENG_LEGGINGS.get());
                        out.m_246326_(ZHANG_SHENG_BOOTS.get());
                        out.m_246326_(SHUN_FEI_SWORD.get());
                        out.m_246326_(SHUN_FEI_PICKAXE.get());
                        out.m_246326_(SHUN_FEI_AXE.get());
                        out.m_246326_(SHUN_FEI_SHOVEL.get());
                        out.m_246326_(SHUN_FEI_HOE.get());
                        out.m_246326_(SHUN_FEI_KNIFE.get());
                        out.m_246326_(SHUN_FEI_HELMET.get());
                        out.m_246326_(SHUN_FEI_CHESTPLATE.get());
                        out.m_246326_(SHUN_FEI_LEGGINGS.get());
                        out.m_246326_(SHUN_FEI_BOOTS.get());
                        out.m_246326_(FEI_BA_FEN_QIAN.get());
                        out.m_246326_(DA_BAI_QU.get());
                        out.m_246326_(DA_FEI_SAI.get());
                        out.m_246326_(SAI_YOU_DUMPLING.get());
                        out.m_246326_(SAI_YOU_BREAD.get());
                        out.m_246326_(SHUN_SHUN_PAOMIAN.get());
                        out.m_246326_(DUAN_SHI_XIONG_ROCKET.get());
                        out.m_246326_(JING_ZUO_QI.get());
                        // Three spawn eggs are listed here, and the other two come later next to
                        // the charms.
                        out.m_246326_(FEI_GE_SPAWN_EGG.get());
                        out.m_246326_(JIU_SHUN_SHU_SPAWN_EGG.get());
                        out.m_246326_(KUAI_SANG_TI_SPAWN_EGG.get());
                        out.m_246326_(FEI_MEN_TABLE_ITEM.get());
                        out.m_246326_(FEI_MEN_YE_BUCKET.get());
                        out.m_246326_(MUD_BUCKET.get());
                        out.m_246326_(MUD_BOTTLE.get());
                        out.m_246326_(SAI_YOU_BUCKET.get());
                        out.m_246326_(SAI_YOU_BLOCK_ITEM.get());
                        out.m_246326_(JIAN_LAI.get());
                        out.m_246326_(SEVEN_SHUN_RING.get());
                        out.m_246326_(HAI_KE_SI_FEI_MEN_JING_CUI.get());
                        out.m_246326_(FAN_LAO_TOU_TU_CENG.get());
                        out.m_246326_(SHUN_FEI_ZHI_BO_OBS_ZHI_NAN.get());
                        out.m_246326_(OBS.get());
                        out.m_246326_(PORTABLE_EMERGENCY_FEI_MEN.get());
                        // Three discs are listed together here, and TIAN_XIA_RECORD follows
                        // further down after the core items.
                        out.m_246326_(FEI_BA_FEN_QIAN_PHONK_RECORD.get());
                        out.m_246326_(JUE_BU_REN_SHU_RECORD.get());
                        out.m_246326_(LIU_SHA_RECORD.get());
                        out.m_246326_(FEI_MA_SILICONE_TOY.get());
                        out.m_246326_(FEI_FENG_SHA_ITEM.get());
                        out.m_246326_(ZHANG_SHENG_DI_JUN_CORE.get());
                        out.m_246326_(QIZUI_SELU.get());
                        out.m_246326_(QIZUI_JIDU.get());
                        out.m_246326_(QIZUI_BAONU.get());
                        out.m_246326_(QIZUI_LANDUO.get());
                        out.m_246326_(QIZUI_TANLAN.get());
                        out.m_246326_(QIZUI_BAOSHI.get());
                        out.m_246326_(QIZUI_AOMAN.get());
                        out.m_246326_(TIAN_XIA_RECORD.get());
                        out.m_246326_(FEI_BA_FEN_QUAN_MI_JI.get());
                        out.m_246326_(MINI_FEI_MEN.get());
                        out.m_246326_(MINI_BLACK_HOLE_FEI_MEN.get());
                        out.m_246326_(ETERNAL_WHITE_CONGEE.get());
                        out.m_246326_(JIU_SHUN_SHU_HEADPIECE.get());
                        out.m_246326_(CREATURE_SLICE.get());
                        out.m_246326_(SANXIA_SQUARE_PHOTO.get());
                        out.m_246326_(HONG_HU_ZHI_ZHI.get());
                        out.m_246326_(FEI_FENG_SHA_STAFF.get());
                        out.m_246326_(FOCUS_SHUN_MACHINE_GUN.get());
                        out.m_246326_(AO_DE_SAI_SHEARS.get());
                        out.m_246326_(SHUN_YING_NENG_LIANG.get());
                        out.m_246326_(SHUN_YING_NENG_LIANG_DING.get());
                        out.m_246326_(SHI_HUO_DARK_SCYTHE.get());
                        // The base scythe and its six tiers follow in tier order, 0 to 6.
                        out.m_246326_(DARK_SCYTHE.get());
                        out.m_246326_(DARK_SCYTHE_T1.get());
                        out.m_246326_(DARK_SCYTHE_T2.get());
                        out.m_246326_(DARK_SCYTHE_T3.get());
                        out.m_246326_(DARK_SCYTHE_T4.get());
                        out.m_246326_(DARK_SCYTHE_T5.get());
                        out.m_246326_(DARK_SCYTHE_T6.get());
                        out.m_246326_(FEI_MEN_STAR.get());
                        out.m_246326_(SUCTION_CUP_GOLEM.get());
                        out.m_246326_(FEI_MEN_SMITHING_TEMPLATE.get());
                        out.m_246326_(FEI_MEN_EXPANDER.get());
                        out.m_246326_(CRUDE_YI_GAN_INJECTION.get());
                        out.m_246326_(SHUN_FEI_OU_TU_WU.get());
                        out.m_246326_(FEI_BA_TOMATO.get());
                        out.m_246326_(FEI_BA_FLAG.get());
                        out.m_246326_(PORTABLE_FEI_BA_FLAG.get());
                        out.m_246326_(XIAO_AI_CAPTURE_STATION.get());
                        // The cards appear in the order of their constructor ints, 1 to 6.
                        out.m_246326_(FU_CARD_JIAN_LAI.get());
                        out.m_246326_(FU_CARD_YAN_QUE.get());
                        out.m_246326_(FU_CARD_JI_SEN_MO.get());
                        out.m_246326_(FU_CARD_YANG_FEI_SAI.get());
                        out.m_246326_(FU_CARD_BU_YAO_LIAN.get());
                        out.m_246326_(FU_CARD_YE_BU_YAO_QU_SOU.get());
                        out.m_246326_(CORPSE_YI_GAN_VIAL.get());
                        out.m_246326_(CONCENTRATED_FEI_RU.get());
                        out.m_246326_(FEI_BA_FEN_QIE.get());
                        out.m_246326_(FEI_BANG_FAN_QIE.get());
                        out.m_246326_(FEI_MA_LUAN_DUN.get());
                        out.m_246326_(LEATHER_SAI_ZHAO.get());
                        out.m_246326_(IRON_SAI_ZHAO.get());
                        out.m_246326_(GOLD_SAI_ZHAO.get());
                        out.m_246326_(DIAMOND_SAI_ZHAO.get());
                        out.m_246326_(NETHERITE_SAI_ZHAO.get());
                        out.m_246326_(BIXI_SAI_ZHAO.get());
                        out.m_246326_(YUANQIE_SAI_ZHAO.get());
                        out.m_246326_(OCEAN_TEAR.get());
                        out.m_246326_(SHIBA_LION_SPAWN_EGG.get());
                        out.m_246326_(SHI_SI_DE_LAI_WEN_SPAWN_EGG.get());
                        out.m_246326_(NILE_CROCODILE_CHARM.get());
                        out.m_246326_(AFRICAN_ELEPHANT_CHARM.get());
                        out.m_246326_(DE_LAI_WEN_CHARM.get());
                        out.m_246326_(SANDWICH_CHARM.get());
                        out.m_246326_(SHUNSHUN_WORKSHOP_CHARM.get());
                    })
                    .m_257652_()
    );

    /**
     * Runs once, after the static initialisers have recorded every entry. Nothing is built here;
     * it only subscribes the registers and listeners.
     */
    public EvmeVelDelightMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();

        // Call order does not decide when entries are built. Each register(bus) only subscribes to
        // RegisterEvent, and Forge fires that event per registry in its own fixed order. That
        // order puts blocks before items and mob effects before potions, which is why the item,
        // POI and potion suppliers can call .get() on blocks and effects. A register that is never
        // attached never adds its entries.
        FLUID_TYPES.register(bus);
        FLUIDS.register(bus);
        ENTITIES.register(bus);

        ITEMS.register(bus);
        SOUNDS.register(bus);
        CREATIVE_MODE_TABS.register(bus);
        EFFECTS.register(bus);
        ENCHANTMENTS.register(bus);
        BLOCKS.register(bus);
        POI_TYPES.register(bus);
        VILLAGER_PROFESSIONS.register(bus);
        POTIONS.register(bus);
        BANNER_PATTERNS.register(bus);
        MENUS.register(bus);
        ATTRIBUTES.register(bus);

        // Registers this instance on the mod bus so that onCommonSetup, a non-static
        // @SubscribeEvent method, receives FMLCommonSetupEvent. ModEvents is picked up separately
        // through its annotation.
        bus.register(this);

        // Logged when construction ends, before any registry entry exists, since the registration
        // events fire later.
        LOGGER.info("顺飞乐事模组加载完成！");

        // 注册 Alex's Mobs 兼容的世界 tick 监听
        MinecraftForge.EVENT_BUS.addListener(AlexCompat::onWorldTick);
    }

    // 检测 Alex's Mobs 是否已加载
    public static boolean isAlexMobsLoaded() {
        // Asks FML's mod list whether the id alexsmobs is loaded. The tick listener added in the
        // constructor is registered on the game bus either way, without calling this check.
        return ModList.get().isLoaded("alexsmobs");
    }

    /**
     * These three fields are set only inside onCommonSetup's enqueued work, so they stay null
     * until common setup has run. They are looked up by the same paths as FEI_MEN_EXTRACT,
     * DUAN_SHI_XIONG_ROCKET and FEI_GE.
     */
    public static Item FEI_MEN_EXTRACT_ITEM;
    public static Item DUAN_SHI_XIONG_ROCKET_ITEM;
    public static EntityType<?> FEI_GE_TYPE;

    /**
     * enqueueWork defers the block to the main thread after the parallel setup phase. The lookups,
     * packet registration and IMC sends therefore run one after another, not alongside other mods'
     * setup.
     */
    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // 在延迟加载时缓存物品和实体引用
            FEI_MEN_EXTRACT_ITEM = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_214293_(MODID, "fei_men_extract"));
            // A lookup by path, so it tracks the duan_shi_xiong_rocket entry only as long as that
            // path string stays the same.
            DUAN_SHI_XIONG_ROCKET_ITEM = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_214293_(MODID, "duan_shi_xiong_rocket"));
            // Stored with a wildcard type, so code that reads it has to cast to FeiGeEntity's type
            // itself.
            FEI_GE_TYPE = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_214293_(MODID, "fei_ge"));
            LOGGER.info("延迟加载的物品和实体已初始化！");
            
            // 注册网络消息 - 在客户端和服务端都必须注册
            CHANNEL.registerMessage(
                0,
                YanQueZhiGuangPacket.class,
                YanQueZhiGuangPacket::encode,
                YanQueZhiGuangPacket::decode,
                YanQueZhiGuangPacket::handle
            );

            // 注册反转标志同步包
            CHANNEL.registerMessage(
                1,
                SyncReverseFlagsPacket.class,
                SyncReverseFlagsPacket::encode,
                SyncReverseFlagsPacket::decode,
                SyncReverseFlagsPacket::handle
            );

            // By this point discriminator 0 is bound to YanQueZhiGuangPacket and 1 to
            // SyncReverseFlagsPacket. Only the number travels with each message, so client and
            // server must register the same classes under the same numbers. A new packet needs the
            // next free index, and changing existing ones needs a new version string in CHANNEL.
            LOGGER.info("网络通道已注册！");

            // 注册Curios槽位
            InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.CHARM.getMessageBuilder().build());
            // Each sendTo queues a message for the curios mod id. The supplier runs only when
            // Curios reads its messages, and each one builds a preset's default slot definition.
            // Five presets are requested: charm, curio, ring, head and belt.
            InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.CURIO.getMessageBuilder().build());
            InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.RING.getMessageBuilder().build());
            InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.HEAD.getMessageBuilder().build());
            InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.BELT.getMessageBuilder().build());
            LOGGER.info("Curios 槽位已注册！");
        });
    }

    // 实体属性注册
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Forge requires default attributes for each living entity type before one can spawn.
            // This handler puts the built attribute maps for seven types. RegistryObject.get()
            // resolves here because the event fires after entity types are registered.
            event.put(JUE_XING_FEI_MA.get(), JueXingFeiMa.createAttributes().m_22265_());
            // YiGanFeiGeEntity gets its builder from m_29503_() rather than a createAttributes
            // method. AO_DE_SAI_FEI_GE below uses the same call.
            event.put(YI_GAN_FEI_GE.get(), YiGanFeiGeEntity.m_29503_().m_22265_());
            event.put(XIAO_AI.get(), XiaoAiEntity.createAttributes().m_22265_());
            event.put(SHIBA_LION.get(), ShibaLionEntity.createAttributes().m_22265_());
            event.put(SHI_SI_DE_LAI_WEN.get(), ShiSiDeLaiWenEntity.createAttributes().m_22265_());
            event.put(AO_DE_SAI_FEI_GE.get(), AoDeSaiFeiGeEntity.m_29503_().m_22265_());
            // KAI_YIN is the seventh and last type given attributes by this handler.
            event.put(KAI_YIN.get(), KaiYinEntity.createAttributes().m_22265_());
        }
    }
}
