// Stand-in for Minecraft's DamageTypes: the keys of the damage types used here.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();

    private static ResourceKey<DamageType> key(String id, String msgId) {
        ResourceKey<DamageType> k = new ResourceKey<>(Registries.f_268580_.location(), new ResourceLocation(id));
        // Every type gets exhaustion 0.1 here. In the game exhaustion varies by type and is 0 for
        // some, such as starve.
        TYPES.put(k, new DamageType(msgId, 0.1f));
        return k;
    }

    public static final ResourceKey<DamageType> f_268631_ = key("in_fire", "inFire"); // IN_FIRE
    public static final ResourceKey<DamageType> f_268468_ = key("on_fire", "onFire"); // ON_FIRE
    public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt", "lightningBolt"); // LIGHTNING_BOLT
    public static final ResourceKey<DamageType> f_268722_ = key("drown", "drown"); // DROWN
    public static final ResourceKey<DamageType> f_268671_ = key("fall", "fall"); // FALL
    public static final ResourceKey<DamageType> f_268724_ = key("out_of_world", "outOfWorld"); // FELL_OUT_OF_WORLD
    public static final ResourceKey<DamageType> f_268433_ = key("generic", "generic"); // GENERIC
    public static final ResourceKey<DamageType> f_268515_ = key("magic", "magic"); // MAGIC
    public static final ResourceKey<DamageType> f_268493_ = key("wither", "wither"); // WITHER
    public static final ResourceKey<DamageType> f_268464_ = key("mob_attack", "mob"); // MOB_ATTACK
    public static final ResourceKey<DamageType> f_268566_ = key("player_attack", "player"); // PLAYER_ATTACK
    public static final ResourceKey<DamageType> f_268739_ = key("arrow", "arrow"); // ARROW
    public static final ResourceKey<DamageType> f_268425_ = key("fireball", "fireball"); // FIREBALL
    public static final ResourceKey<DamageType> f_268511_ = key("mob_projectile", "mob"); // MOB_PROJECTILE
    public static final ResourceKey<DamageType> f_268679_ = key("thrown", "thrown"); // THROWN
    public static final ResourceKey<DamageType> f_268530_ = key("indirect_magic", "indirectMagic"); // INDIRECT_MAGIC
    public static final ResourceKey<DamageType> f_268565_ = key("explosion", "explosion"); // EXPLOSION
    public static final ResourceKey<DamageType> f_268526_ = key("player_explosion", "explosion.player"); // PLAYER_EXPLOSION
    public static final ResourceKey<DamageType> f_268576_ = key("starve", "starve"); // STARVE
}
