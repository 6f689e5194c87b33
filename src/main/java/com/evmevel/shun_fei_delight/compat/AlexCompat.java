/*
 * Links this mod's FeiGeEntity to entities looked up in the Forge entity registry under the
 * alexsmobs namespace, and does nothing unless EvmeVelDelightMod.isAlexMobsLoaded() is true.
 * Caiman, crocodile and elephant entities that join a level get a goal that targets FeiGeEntity.
 * When those same types die, they may add a charm item to their drops. onWorldTick finds
 * FeiGeEntity instances in a level and spawns cockroach-type entities near any that have few
 * around them. All these paths share registry lookups that are cached in static fields.
 */
package com.evmevel.shun_fei_delight.compat;

import com.evmevel.shun_fei_delight.FeiGeEntity;
import com.evmevel.shun_fei_delight.EvmeVelDelightMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Alex's Mobs compatibility module.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AlexCompat {

    // Alex's Mobs entity type registry keys (lazily resolved)
    private static final String[] ATTACKER_IDS = {"caiman", "crocodile", "elephant"};
    private static final String COCKROACH_ID = "cockroach";

    // Cached entity types (resolved once at runtime)
    private static EntityType<?> cachedCaimanType;
    private static EntityType<?> cachedCrocodileType;
    private static EntityType<?> cachedElephantType;
    private static EntityType<?> cachedCockroachType;

    /**
     * Compared against one random float per death: a roll of 0.03 adds a charm, while a roll of
     * 0.05 or higher adds nothing.
     */
    private static final float CHARM_DROP_CHANCE = 0.05F;
    private static final long ROACH_CHECK_INTERVAL = 400; // ticks = 20 seconds
    private static final double ROACH_SPAWN_RADIUS = 12.0;
    /**
     * A FeiGe with this many cockroaches or more in range gets no spawn that pass, so one pass
     * adds at most one cockroach per FeiGe.
     */
    private static final int MAX_ROACH_NEAR_FEIGE = 4;

    /**
     * Because this starts at 0, nothing runs while game time is below 400. The first check happens
     * once game time reaches 400.
     */
    private static long lastRoachCheckTick = 0;

    // ==================== attacker AI ====================
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!EvmeVelDelightMod.isAlexMobsLoaded()) return;
        if (event.getLevel().f_46443_) return;

        if (!(event.getEntity() instanceof Mob mob)) return;

        EntityType<?> type = mob.m_6095_();
        if (isAttackerType(type)) {
            // The goal is added to the selector f_21346_ with priority 1, and FeiGeEntity.class is
            // its target type.
            mob.f_21346_.m_25352_(1,
                new NearestAttackableTargetGoal<>(mob, FeiGeEntity.class, true));
        }
    }

    // ==================== charm drop ====================
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!EvmeVelDelightMod.isAlexMobsLoaded()) return;
        // Deaths whose source gives null from m_7639_() are skipped before any roll is made.
        if (event.getSource().m_7639_() == null) return; // Only killer-dropped
        if (event.getEntity().m_9236_().f_46443_) return;

        EntityType<?> type = event.getEntity().m_6095_();
        // Both branches use this one roll. The type checks exclude each other, so only the branch
        // for the matching type ever uses it.
        float chance = event.getEntity().m_217043_().m_188501_();

        ItemStack extra = null;
        // Crocodile and caiman both give the crocodile charm and elephant gives the elephant
        // charm. Any other type leaves extra null, so nothing is added.
        if (isCrocodileOrCaiman(type) && chance < CHARM_DROP_CHANCE) {
            extra = new ItemStack(EvmeVelDelightMod.NILE_CROCODILE_CHARM.get());
        } else if (isElephantType(type) && chance < CHARM_DROP_CHANCE) {
            extra = new ItemStack(EvmeVelDelightMod.AFRICAN_ELEPHANT_CHARM.get());
        }

        if (extra != null) {
            var entity = event.getEntity();
            // The item is placed at the entity's position, with 0.5 added to the coordinate this
            // class uses as y elsewhere.
            event.getDrops().add(new ItemEntity(
                entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), extra));
        }
    }

    // ==================== helpers ====================

    private static boolean isAlexMobsLoaded() {
        return EvmeVelDelightMod.isAlexMobsLoaded();
    }

    private static boolean isAttackerType(EntityType<?> type) {
        return isCrocodileOrCaiman(type) || isElephantType(type);
    }

    private static boolean isCrocodileOrCaiman(EntityType<?> type) {
        return type == getCaimanType() || type == getCrocodileType();
    }

    private static boolean isElephantType(EntityType<?> type) {
        return type == getElephantType();
    }

    private static EntityType<?> getCaimanType() {
        // A null result is not cached, so a key missing from the registry is looked up again on
        // every call.
        if (cachedCaimanType == null) {
            cachedCaimanType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("alexsmobs", "caiman"));
        }
        return cachedCaimanType;
    }

    private static EntityType<?> getCrocodileType() {
        if (cachedCrocodileType == null) {
            cachedCrocodileType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("alexsmobs", "crocodile"));
        }
        return cachedCrocodileType;
    }

    private static EntityType<?> getElephantType() {
        if (cachedElephantType == null) {
            cachedElephantType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("alexsmobs", "elephant"));
        }
        return cachedElephantType;
    }

    /**
     * Public, with the same lazy caching as the private getters, and used by the spawn check
     * below.
     */
    public static EntityType<?> getCockroachType() {
        if (cachedCockroachType == null) {
            cachedCockroachType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("alexsmobs", COCKROACH_ID));
        }
        return cachedCockroachType;
    }

    // ==================== cockroach spawn ====================

    /** At night, periodically spawns cockroaches near living FeiGe entities (END phase only). */
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (!EvmeVelDelightMod.isAlexMobsLoaded()) return;
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46462_()) return;

        long gameTime = serverLevel.m_46467_();
        // This timestamp is static, so every level that reaches here shares it. Only one check
        // runs per 400 ticks in total. A game time lower than the stored value (another world
        // loaded in the same session) runs a check at once.
        if (gameTime >= lastRoachCheckTick && gameTime - lastRoachCheckTick < ROACH_CHECK_INTERVAL) return;
        lastRoachCheckTick = gameTime;

        EntityType<?> roachType = getCockroachType();
        // If the cockroach key is not in the registry, the check stops here, but the timestamp has
        // already moved on.
        if (roachType == null) return;

        // FeiGe instances are collected first and spawned around in a second loop. This keeps the
        // new entities out of the walk over the level's entity collection.
        List<FeiGeEntity> feiGeList = new ArrayList<>();
        for (Entity entity : serverLevel.m_142646_().m_142273_()) {
            if (entity instanceof FeiGeEntity feiGe && feiGe.m_6084_()) {
                feiGeList.add(feiGe);
            }
        }

        for (FeiGeEntity feiGe : feiGeList) {
            // Counts all cockroach-type entities, since the predicate accepts every one, in the
            // area built from m_20191_() and ROACH_SPAWN_RADIUS.
            long roachCount = serverLevel.m_142425_(roachType,
                feiGe.m_20191_().m_82400_(ROACH_SPAWN_RADIUS), e -> true).size();
            if (roachCount >= MAX_ROACH_NEAR_FEIGE) continue;

            // A draw r gives an offset of (r - 0.5) * 24. So r = 0.75 lands 6 blocks to one side,
            // and r = 0 lands 12 blocks to the other.
            double x = feiGe.m_20185_() + (serverLevel.f_46441_.m_188500_() - 0.5) * ROACH_SPAWN_RADIUS * 2;
            double z = feiGe.m_20189_() + (serverLevel.f_46441_.m_188500_() - 0.5) * ROACH_SPAWN_RADIUS * 2;
            // The height is copied from the FeiGe, with no search for ground.
            double y = feiGe.m_20186_();

            Entity roach = roachType.m_20615_(serverLevel);
            // If m_20615_ returns null, this FeiGe gets no cockroach and the loop continues.
            if (roach != null) {
                roach.m_6034_(x, y, z);
                serverLevel.m_7967_(roach);
            }
        }
    }
}
