// Stand-in for Forge's ForgeRegistries: the registries this mod fills or reads.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * Each registry here is a plain vanilla MappedRegistry under the vanilla key, unlike Forge, which
 * takes its registries from its own registry manager.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = MappedRegistry.of(Registries.f_256747_);
    public static final IForgeRegistry<Fluid> FLUIDS = MappedRegistry.of(Registries.f_256808_);
    public static final IForgeRegistry<Item> ITEMS = MappedRegistry.of(Registries.f_256913_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = MappedRegistry.of(Registries.f_256929_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = MappedRegistry.of(Registries.f_256840_);
    public static final IForgeRegistry<Potion> POTIONS = MappedRegistry.of(Registries.f_256973_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = MappedRegistry.of(Registries.f_256939_);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = MappedRegistry.of(Registries.f_256728_);
    public static final IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS = MappedRegistry.of(Registries.f_256762_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = MappedRegistry.of(Registries.f_256798_);
    public static final IForgeRegistry<PoiType> POI_TYPES = MappedRegistry.of(Registries.f_256805_);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = MappedRegistry.of(Registries.f_256749_);

    public static class Keys {
        /**
         * Forge's Keys holds a key for every registry; this stub defines only the fluid type key.
         */
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));
    }
}
