// Stand-in for Minecraft's DamageTypeTags: the tags used here and the damage types in each.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    private static TagKey<DamageType> tag(String id) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(id)); }

    public static final TagKey<DamageType> f_268745_ = tag("is_fire"); // IS_FIRE
    public static final TagKey<DamageType> f_268415_ = tag("witch_resistant_to"); // WITCH_RESISTANT_TO
    public static final TagKey<DamageType> f_268524_ = tag("is_projectile"); // IS_PROJECTILE
    public static final TagKey<DamageType> f_268490_ = tag("bypasses_armor"); // BYPASSES_ARMOR
    public static final TagKey<DamageType> f_268738_ = tag("bypasses_resistance"); // BYPASSES_RESISTANCE

    /**
     * These memberships are fixed in code and smaller than the game's data-driven tags: is_fire
     * here lacks lava, for example. Data packs can change the game's tags, but they cannot change
     * these.
     */
    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            f_268745_, Set.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268425_),
            f_268415_, Set.of(DamageTypes.f_268515_, DamageTypes.f_268530_),
            f_268524_, Set.of(DamageTypes.f_268739_, DamageTypes.f_268425_, DamageTypes.f_268511_, DamageTypes.f_268679_),
            f_268490_, Set.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268722_, DamageTypes.f_268671_, DamageTypes.f_268724_,
                    DamageTypes.f_268433_, DamageTypes.f_268515_, DamageTypes.f_268493_, DamageTypes.f_268530_, DamageTypes.f_268576_),
            f_268738_, Set.of(DamageTypes.f_268724_));

    public static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> type) { return MEMBERS.getOrDefault(tag, Set.of()).contains(type); }
}
