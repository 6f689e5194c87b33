/*
 * Applies a wearable ring's curses and blessings to players through Forge event handlers. It
 * relies on SevenShunRingItem's wear checks, its numbered reversal slots (isReversed 1 to 7) and
 * counters kept in player data. Each player tick adds or removes fixed-UUID attribute modifiers,
 * so each one is present exactly while its condition holds. Eating, hurt, damage, death,
 * block-break and interaction events roll chances, spawn drops or entities, and count progress
 * toward reverseCurse for a slot. A server tick bends projectiles toward wearers. State is shared
 * through player.getPersistentData(), SevenShunRingItem.persisted and one static Random.
 */
package com.evmevel.shun_fei_delight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registered on the Forge event bus by the annotation, so each static SubscribeEvent method is
 * called for its event type; the class keeps no per-instance state.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class SevenShunHandler {

    /**
     * Fixed UUIDs let later ticks find, skip re-adding and remove the same modifier; tick-managed
     * modifiers go through m_22118_, while FEIMEN and REVERSE modifiers go through m_22125_ in the
     * grant methods.
     */
    private static final UUID CURSE_HP_MODIFIER = UUID.fromString("c7000001-0000-4000-8000-000000000001");
    private static final UUID BLESSING_SPEED_MODIFIER = UUID.fromString("c7000002-0000-4000-8000-000000000002");
    private static final UUID FEIMEN_HP_MODIFIER = UUID.fromString("c7000003-0000-4000-8000-000000000003");
    private static final UUID REVERSE_HP_MODIFIER = UUID.fromString("c7000004-0000-4000-8000-000000000004");
    private static final UUID BLESSING_ATTACK_SPEED_MODIFIER = UUID.fromString("c7000005-0000-4000-8000-000000000005");
    private static final UUID HEADPIECE_LUCK_MODIFIER = UUID.fromString("c7000007-0000-4000-8000-000000000007");
    private static final UUID PHOTO_ATTACK_SPEED_MODIFIER = UUID.fromString("c7000008-0000-4000-8000-000000000008");
    private static final UUID HONGHU_ATTACK_DAMAGE_MODIFIER = UUID.fromString("c7000009-0000-4000-8000-000000000009");
    private static final UUID SCYTHE_REACH_MODIFIER = UUID.fromString("c700000a-0000-4000-8000-00000000000a");
    /**
     * One unseeded Random serves every chance roll in this class, on whatever thread fires the
     * events.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        // Migration comes before getReverseFlags is read, so the sync packet carries the migrated
        // values.
        SevenShunRingItem.migrateLegacyData(player);
        if (player instanceof ServerPlayer sp) {
            EvmeVelDelightMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                    new SyncReverseFlagsPacket(SevenShunRingItem.getReverseFlags(player)));
        }
        if (SevenShunRingItem.getPersistedBool(player, SevenShunRingItem.KEY_GIFTED)) return;

        // The gifted flag is set before the ring is created; if m_36356_ reports the stack did not
        // fit, m_36176_ drops it instead, and the gift is still never repeated.
        SevenShunRingItem.setPersistedBool(player, SevenShunRingItem.KEY_GIFTED, true);
        ItemStack ring = new ItemStack(EvmeVelDelightMod.SEVEN_SHUN_RING.get());
        if (!player.m_36356_(ring)) {
            player.m_36176_(ring, false);
        }
        player.m_213846_(Component.m_237115_("message.shun_fei_delight.seven_shun_ring.gift")
                .m_130940_(ChatFormatting.DARK_RED));
    }

    @SubscribeEvent
    public static void onRightClickBed(PlayerInteractEvent.RightClickBlock event) {
        if (event.isCanceled()) return;
        if (event.getSide() != LogicalSide.SERVER) return;
        Player player = event.getEntity();
        if (player == null) return;
        if (!SevenShunRingItem.isWearing(player) || !SanxiaSquarePhotoItem.isWearing(player)) return;
        Level level = player.m_9236_();
        BlockPos pos = event.getPos();
        // Only blocks whose block instance is a BedBlock qualify; every other right-click passes
        // through untouched.
        if (!(level.m_8055_(pos).m_60734_() instanceof BedBlock)) return;
        // Skipped when m_5803_ already holds, so a second click cannot repeat the setup.
        if (player.m_5803_()) return;
        event.setCanceled(true);
        if (player instanceof ServerPlayer sp) {
            sp.m_9158_(level.m_46472_(), pos, player.m_146908_(), false, true);
            // Writes the bed state with its f_49441_ property true, using block-update flag 3
            // (notify neighbours and send to clients).
            level.m_7731_(pos, level.m_8055_(pos).m_61124_(BedBlock.f_49441_, true), 3);
            sp.m_5802_(pos);
            sp.m_21250_(pos);
            // Runs after the player is placed in the bed, so the level's sleep bookkeeping sees
            // the new sleeper.
            sp.m_284548_().m_8878_();
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filters to the END phase so the body runs once per player tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        boolean wearing = SevenShunRingItem.isWearing(player);
        // Blessings count only while the ring is worn, so taking it off drops every blessing
        // modifier on the next tick.
        boolean blessed = wearing && SevenShunRingItem.hasBlessings(player);

        AttributeInstance maxHp = player.m_21051_(Attributes.f_22276_);
        if (maxHp != null) {
            // Curse slot 1 removes 8 max health while the ring is worn and the slot is not
            // reversed; for example 20 max becomes 12.
            if (wearing && !SevenShunRingItem.isReversed(player, 1)) {
                if (maxHp.m_22111_(CURSE_HP_MODIFIER) == null) {
                    maxHp.m_22118_(new AttributeModifier(CURSE_HP_MODIFIER, "seven shun curse hp", -8.0D, AttributeModifier.Operation.ADDITION));
                    // Clamps current health only on the tick the modifier is first attached: a
                    // player at 20/20 becomes 12/12 instead of 20/12.
                    if (player.m_21223_() > player.m_21233_()) {
                        player.m_21153_(player.m_21233_());
                    }
                }
            } else {
                maxHp.m_22120_(CURSE_HP_MODIFIER);
            }
        }

        // MULTIPLY_BASE adds this fraction of the base value: a base movement speed of 0.1 gains
        // 0.018, and a base attack speed of 4.0 gains 0.72.
        float blessingBonus = 0.18F;
        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            if (blessed) {
                if (speed.m_22111_(BLESSING_SPEED_MODIFIER) == null) {
                    speed.m_22118_(new AttributeModifier(BLESSING_SPEED_MODIFIER, "seven shun speed", blessingBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                speed.m_22120_(BLESSING_SPEED_MODIFIER);
            }
        }

        // Both this block and the photo block further down read the same attribute, each with its
        // own UUID; both MULTIPLY_BASE amounts add against the base, so they stack when both
        // apply.
        AttributeInstance attackSpeed = player.m_21051_(Attributes.f_22283_);
        if (attackSpeed != null) {
            if (blessed) {
                if (attackSpeed.m_22111_(BLESSING_ATTACK_SPEED_MODIFIER) == null) {
                    attackSpeed.m_22118_(new AttributeModifier(BLESSING_ATTACK_SPEED_MODIFIER, "seven shun attack speed", blessingBonus, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                attackSpeed.m_22120_(BLESSING_ATTACK_SPEED_MODIFIER);
            }
        }

        boolean wearsHeadpiece = JiuShunShuHeadpieceItem.isWearing(player);
        AttributeInstance luck = player.m_21051_(Attributes.f_22286_);
        if (luck != null) {
            // The luck bonus needs the ring as well as the headpiece; the headpiece alone removes
            // it.
            if (wearing && wearsHeadpiece) {
                if (luck.m_22111_(HEADPIECE_LUCK_MODIFIER) == null) {
                    luck.m_22118_(new AttributeModifier(HEADPIECE_LUCK_MODIFIER, "jiu shun shu headpiece luck", 3.0D, AttributeModifier.Operation.ADDITION));
                }
            } else {
                luck.m_22120_(HEADPIECE_LUCK_MODIFIER);
            }
        }

        boolean wearsPhoto = SanxiaSquarePhotoItem.isWearing(player);
        // Night is re-read every tick, so the photo bonus appears and disappears with the day
        // cycle without extra events.
        boolean night = player.m_9236_().m_46462_();
        AttributeInstance atkSpeed = player.m_21051_(Attributes.f_22283_);
        if (atkSpeed != null) {
            if (wearing && wearsPhoto && night) {
                if (atkSpeed.m_22111_(PHOTO_ATTACK_SPEED_MODIFIER) == null) {
                    atkSpeed.m_22118_(new AttributeModifier(PHOTO_ATTACK_SPEED_MODIFIER, "sanxia photo night", SanxiaSquarePhotoItem.NIGHT_ATTACK_SPEED_BONUS, AttributeModifier.Operation.MULTIPLY_BASE));
                }
            } else {
                atkSpeed.m_22120_(PHOTO_ATTACK_SPEED_MODIFIER);
            }
        }

        boolean wearsHonghu = HongHuZhiZhiItem.isWearing(player);
        AttributeInstance atkDmg = player.m_21051_(Attributes.f_22281_);
        if (atkDmg != null) {
            if (wearing && wearsHonghu) {
                if (atkDmg.m_22111_(HONGHU_ATTACK_DAMAGE_MODIFIER) == null) {
                    atkDmg.m_22118_(new AttributeModifier(HONGHU_ATTACK_DAMAGE_MODIFIER, "hong hu ambition", HongHuZhiZhiItem.ATTACK_DAMAGE_BONUS, AttributeModifier.Operation.ADDITION));
                }
            } else {
                atkDmg.m_22120_(HONGHU_ATTACK_DAMAGE_MODIFIER);
            }
        }

        AttributeInstance reach = player.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (reach != null) {
            // Extra entity reach of 1.5 exists only while the ring is worn and an upgraded scythe
            // is held; swapping items removes it on the next tick.
            if (wearing && DarkScytheItem.isHoldingUpgraded(player)) {
                if (reach.m_22111_(SCYTHE_REACH_MODIFIER) == null) {
                    reach.m_22118_(new AttributeModifier(SCYTHE_REACH_MODIFIER, "scythe reach", 1.5D, AttributeModifier.Operation.ADDITION));
                }
            } else {
                reach.m_22120_(SCYTHE_REACH_MODIFIER);
            }
        }

        // One pain effect each time health drops to half or below; re-armed once health recovers
        if (wearing && !SevenShunRingItem.isReversed(player, 3)) {
            // Half is measured against current max health, curse included: at 12 max the effect
            // fires at 6 or below. The flag lives in getPersistentData; because re-arming sits
            // inside this branch, it only happens while the ring is worn and slot 3 is unreversed.
            boolean belowHalf = player.m_21223_() <= player.m_21233_() / 2.0F;
            boolean alreadyTriggered = player.getPersistentData().m_128471_(SevenShunRingItem.KEY_HALF_PAIN);
            if (belowHalf && !alreadyTriggered) {
                player.getPersistentData().m_128379_(SevenShunRingItem.KEY_HALF_PAIN, true);
                player.m_7292_(new MobEffectInstance(EvmeVelDelightMod.TUMMY_PAIN.get(), 200, 0, false, false, true));
            } else if (!belowHalf && alreadyTriggered) {
                player.getPersistentData().m_128379_(SevenShunRingItem.KEY_HALF_PAIN, false);
            }
        }

        // The 100-tick effect is reapplied every tick while blessed and m_20069_ holds, so it
        // lapses about 5 seconds after either stops.
        if (blessed && player.m_20069_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 100, 0, false, false, true));
        }

        CompoundTag data = player.getPersistentData();
        // Expiry of the weakness stack runs whether or not the ring is worn; both keys go
        // together, so a later hit restarts counting from 1.
        if (data.m_128441_(SevenShunRingItem.KEY_WEAK_END) && player.m_9236_().m_46467_() > data.m_128454_(SevenShunRingItem.KEY_WEAK_END)) {
            data.m_128473_(SevenShunRingItem.KEY_WEAK_STACK);
            data.m_128473_(SevenShunRingItem.KEY_WEAK_END);
        }

        if (wearing && !SevenShunRingItem.isReversed(player, 6)) {
            // The first tick only records the start time; ghosts spawn once GHOST_INTERVAL_TICKS
            // of game time have passed, and the timestamp is then reset for the next cycle.
            if (!data.m_128441_(SevenShunRingItem.KEY_GHOST_LAST)) {
                data.m_128356_(SevenShunRingItem.KEY_GHOST_LAST, player.m_9236_().m_46467_());
            } else if (player.m_9236_().m_46467_() - data.m_128454_(SevenShunRingItem.KEY_GHOST_LAST) >= SevenShunRingItem.GHOST_INTERVAL_TICKS) {
                data.m_128356_(SevenShunRingItem.KEY_GHOST_LAST, player.m_9236_().m_46467_());
                spawnFeiMaGhosts(player);
            }
        } else {
            // Cleared when the ring is off, so putting it back on starts the clock again.
            data.m_128473_(SevenShunRingItem.KEY_GHOST_LAST);
        }
    }

    @SubscribeEvent
    public static void onEatFood(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        if (!SevenShunRingItem.isWearing(player)) return;
        ItemStack stack = event.getItem();
        String foodKey = getFeiMaFoodKey(stack.m_41720_());
        if (foodKey != null && !SevenShunRingItem.isReversed(player, 4)) {
            CompoundTag data = SevenShunRingItem.persisted(player);
            // Type 8 is the NBT string tag id, so this reads the list of recorded food keys; the
            // list is written back only when a new key is appended.
            ListTag foods = data.m_128437_(SevenShunRingItem.KEY_FEIMA_FOODS, 8);
            boolean already = false;
            for (int i = 0; i < foods.size(); i++) {
                if (foods.m_128778_(i).equals(foodKey)) {
                    already = true;
                    break;
                }
            }
            if (!already) {
                foods.add(StringTag.m_129297_(foodKey));
                data.m_128365_(SevenShunRingItem.KEY_FEIMA_FOODS, foods);
            }
            // Checked on every matching meal, repeats included, so a player already at the total
            // reverses on the next qualifying meal; once slot 4 is reversed the whole block is
            // skipped.
            if (foods.size() >= SevenShunRingItem.FEIMA_FOOD_TOTAL) {
                SevenShunRingItem.reverseCurse(player, 4);
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.success_4")
                        .m_130940_(ChatFormatting.GOLD));
            }
        }
        if (!stack.m_41614_()) return;
        // After slot 4 is reversed, eating has a 25% chance to strip effects through
        // clearNegativeEffects; before that, YI_GAN_CHANCE decides whether a 200-tick YI_GAN
        // effect is applied.
        if (SevenShunRingItem.isReversed(player, 4)) {
            if (RANDOM.nextFloat() < 0.25F) clearNegativeEffects(player);
        } else {
            if (RANDOM.nextFloat() < SevenShunRingItem.YI_GAN_CHANCE) {
                player.m_7292_(new MobEffectInstance(EvmeVelDelightMod.YI_GAN.get(), 200, 0, false, false, true));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        if (!SevenShunRingItem.isWearing(player)) return;
        // With slot 3 reversed and health at or below half max, damage matching
        // isReverseImmuneDamage is cancelled outright, and the rest of the handler is skipped.
        if (SevenShunRingItem.isReversed(player, 3) && player.m_21223_() <= player.m_21233_() / 2.0F) {
            if (isReverseImmuneDamage(event.getSource())) {
                event.setCanceled(true);
                return;
            }
        }
        if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
            // Reversed slot 2 puts two 60-tick effects on the attacker; unreversed, the wearer has
            // a 10% chance of an amplifier-2 effect themselves.
            if (SevenShunRingItem.isReversed(player, 2)) {
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, false, false, true));
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, false, true));
            } else {
                if (RANDOM.nextFloat() < 0.1F) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false, true));
                }
            }
            if (SevenShunRingItem.isReversed(player, 6)) {
                long now = player.m_9236_().m_46467_();
                CompoundTag data = player.getPersistentData();
                // A missing KEY_LAST_WRAITH reads as 0, so the first hit spawns a wraith once game
                // time exceeds the cooldown; afterwards one wraith per WRAITH_COOLDOWN_TICKS at
                // most.
                if (now - data.m_128454_(SevenShunRingItem.KEY_LAST_WRAITH) >= SevenShunRingItem.WRAITH_COOLDOWN_TICKS) {
                    data.m_128356_(SevenShunRingItem.KEY_LAST_WRAITH, now);
                    FeiMaWraithEntity wraith = new FeiMaWraithEntity(EvmeVelDelightMod.FEI_MA_WRAITH.get(), player.m_9236_());
                    Vec3 away = player.m_20182_().m_82546_(attacker.m_20182_());
                    Vec3 spawnPos = player.m_20182_();
                    // Places the wraith 4 blocks from the player on the side away from the
                    // attacker: player at (0,0) and attacker at (3,4) gives away (-3,-4), scaled
                    // to (-2.4,-3.2). If the two positions nearly coincide, a random x and z
                    // offset in [-3,3) is used instead.
                    if (away.m_82556_() > 0.01D) {
                        spawnPos = player.m_20182_().m_82549_(away.m_82541_().m_82490_(4.0D));
                    } else {
                        spawnPos = player.m_20182_().m_82520_(RANDOM.nextDouble() * 6.0D - 3.0D, 0.0D, RANDOM.nextDouble() * 6.0D - 3.0D);
                    }
                    // Height always comes from the player plus 0.5, not from the computed
                    // position.
                    wraith.m_7678_(spawnPos.f_82479_, player.m_20186_() + 0.5D, spawnPos.f_82481_, 0.0F, 0.0F);
                    wraith.setWraithTarget(attacker);
                    player.m_9236_().m_7967_(wraith);
                }
            }
        }
        // Until slot 7 is reversed, any hit whose direct source is a Projectile deals 2 extra
        // damage (one heart).
        if (!SevenShunRingItem.isReversed(player, 7)) {
            if (event.getSource().m_7640_() instanceof Projectile) {
                event.setAmount(event.getAmount() + 2.0F);
            }
        }
    }

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getEntity() instanceof Projectile projectile)) return;
        if (projectile.m_9236_().f_46443_) return;
        if (!(projectile.m_19749_() instanceof Player player)) return;
        if (!SevenShunRingItem.isWearing(player)) return;
        if (!SevenShunRingItem.isReversed(player, 7)) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)) return;
        if (!(hitResult.m_82443_() instanceof LivingEntity target)) return;
        if (!target.m_6084_()) return;
        target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, false, true));
        EvokerFangs fangs = new EvokerFangs(EntityType.f_20569_, player.m_9236_());
        fangs.m_36938_(player);
        fangs.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.0F, 0.0F);
        player.m_9236_().m_7967_(fangs);
    }

    @SubscribeEvent
    public static void onPlayerDealDamage(LivingDamageEvent event) {
        if (!(event.getSource().m_7640_() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;
        if (!SevenShunRingItem.isWearing(player)) {
            if (DarkScytheItem.isHoldingUpgraded(player)) {
                event.setCanceled(true);
            }
            return;
        }
        // The photo's night debuff skips self-damage; the two 100-tick effects apply together when
        // the DEBUFF_CHANCE roll passes.
        if (SanxiaSquarePhotoItem.isWearing(player) && event.getEntity() != player) {
            if (player.m_9236_().m_46462_() && RANDOM.nextFloat() < SanxiaSquarePhotoItem.DEBUFF_CHANCE) {
                LivingEntity target = event.getEntity();
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
                target.m_7292_(new MobEffectInstance(EvmeVelDelightMod.TUMMY_PAIN.get(), 100, 0));
            }
        }
        CompoundTag data = player.getPersistentData();
        // Each hit raises the shared stack (capped) and pushes its expiry to now plus
        // WEAK_DURATION_TICKS, then scales damage. The stack rises before scaling, so even the
        // first hit is affected. Reversed, the nth hit deals (1 + n*REVERSE_STRONG_PER_STACK)
        // times damage; otherwise (1 - n*WEAK_PER_STACK) times. Both branches use KEY_WEAK_STACK,
        // so a count built before reversal carries over.
        if (SevenShunRingItem.isReversed(player, 5)) {
            int stack = Math.min(data.m_128451_(SevenShunRingItem.KEY_WEAK_STACK) + 1, SevenShunRingItem.REVERSE_STRONG_MAX_STACK);
            data.m_128405_(SevenShunRingItem.KEY_WEAK_STACK, stack);
            data.m_128356_(SevenShunRingItem.KEY_WEAK_END, player.m_9236_().m_46467_() + SevenShunRingItem.WEAK_DURATION_TICKS);
            float bonus = SevenShunRingItem.REVERSE_STRONG_PER_STACK * stack;
            event.setAmount(event.getAmount() * (1.0F + bonus));
        } else {
            int stack = Math.min(data.m_128451_(SevenShunRingItem.KEY_WEAK_STACK) + 1, SevenShunRingItem.WEAK_MAX_STACK);
            data.m_128405_(SevenShunRingItem.KEY_WEAK_STACK, stack);
            data.m_128356_(SevenShunRingItem.KEY_WEAK_END, player.m_9236_().m_46467_() + SevenShunRingItem.WEAK_DURATION_TICKS);
            float reduction = SevenShunRingItem.WEAK_PER_STACK * stack;
            event.setAmount(event.getAmount() * (1.0F - reduction));
        }
    }

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (dead.m_9236_().f_46443_) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!SevenShunRingItem.isWearing(player)) return;
        if (SevenShunRingItem.hasBlessings(player) && dead instanceof Monster) {
            // Blessed kills of a Monster drop DA_BAI_QU 4% of the time, or 8% when the mob type is
            // f_21641_.
            float chance = 0.04F;
            if (dead.m_6336_() == MobType.f_21641_) {
                chance *= 2.0F;
            }
            if (RANDOM.nextFloat() < chance) {
                ServerLevel level = (ServerLevel) dead.m_9236_();
                ItemEntity item = new ItemEntity(level, dead.m_20185_(), dead.m_20186_() + 0.5D, dead.m_20189_(),
                        new ItemStack(EvmeVelDelightMod.DA_BAI_QU.get()));
                level.m_7967_(item);
            }
        }
        if (dead instanceof FeiBaEntity) {
            if (!SevenShunRingItem.isReversed(player, 3)) {
                SevenShunRingItem.reverseCurse(player, 3);
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.success_3")
                        .m_130940_(ChatFormatting.GOLD));
            }
        }
        if (!SevenShunRingItem.isReversed(player, 5)) {
            if (dead.m_6336_() == MobType.f_21641_) {
                // Slot 5 progress counts only f_21641_-type kills where the victim satisfies
                // m_6060_ or the killing source carries the f_268745_ tag; each such kill adds 1
                // to a persisted counter, and reversal happens at BURNING_UNDEAD_KILLS_REQUIRED.
                if (dead.m_6060_() || event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                    int kills = SevenShunRingItem.getPersistedInt(player, SevenShunRingItem.KEY_BURNING_UNDEAD_KILLS) + 1;
                    SevenShunRingItem.setPersistedInt(player, SevenShunRingItem.KEY_BURNING_UNDEAD_KILLS, kills);
                    if (kills >= SevenShunRingItem.BURNING_UNDEAD_KILLS_REQUIRED) {
                        SevenShunRingItem.reverseCurse(player, 5);
                        player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.success_5")
                                .m_130940_(ChatFormatting.GOLD));
                    }
                }
            }
        }
        if (dead instanceof JueXingFeiMa) {
            if (!SevenShunRingItem.isReversed(player, 6)) {
                SevenShunRingItem.reverseCurse(player, 6);
                player.m_213846_(Component.m_237115_("message.shun_fei_delight.reverse.success_6")
                        .m_130940_(ChatFormatting.GOLD));
            }
        }
        dropSevenSinCores(player, dead);
        if (JiuShunShuHeadpieceItem.isWearing(player)) {
            // Ghost-marked victims never give slices; others drop one built from their entity type
            // at SLICE_DROP_CHANCE, with pickup delay set as for the other drops.
            if (!dead.getPersistentData().m_128471_(SevenShunRingItem.KEY_GHOST_MARK) && RANDOM.nextFloat() < JiuShunShuHeadpieceItem.SLICE_DROP_CHANCE) {
                ServerLevel level = (ServerLevel) dead.m_9236_();
                ItemEntity item = new ItemEntity(level, dead.m_20185_(), dead.m_20186_() + 0.5D, dead.m_20189_(),
                        CreatureSliceItem.createSlice(dead.m_6095_()));
                item.m_32010_(10);
                level.m_7967_(item);
            }
        }
        if (HongHuZhiZhiItem.isWearing(player)) {
            // Mobs that give no experience are skipped; otherwise a roll picks the multiplier and
            // only the surplus over base is awarded.
            int base = dead.m_213860_();
            if (base > 0) {
                float roll = RANDOM.nextFloat();
                double mult;
                // Roll bands are 8% for x8, 80% for x1.8 and 12% for none. With base 5 this yields
                // 35, 4 or 0 extra; with base 1 the x1.8 band truncates (int)0.8 to 0 and gives
                // nothing.
                if (roll < 0.08F) {
                    mult = 8.0D;
                } else if (roll < 0.88F) {
                    mult = 1.8D;
                } else {
                    mult = 1.0D;
                }
                int bonus = (int) (base * (mult - 1.0D));
                if (bonus > 0) {
                    player.m_6756_(bonus);
                }
            }
        }
    }

    /**
     * Drops at most one themed item per death, chosen by the first matching branch in the chain;
     * the default chance of 1.0 makes the drop certain because nextFloat is always below 1.
     */
    private static void dropSevenSinCores(Player player, LivingEntity dead) {
        if (dead.m_9236_().f_46443_) return;
        // Ghost horses spawned by spawnFeiMaGhosts carry this mark, so they never drop cores.
        if (dead.getPersistentData().m_128471_(SevenShunRingItem.KEY_GHOST_MARK)) return;
        ItemStack drop = null;
        float chance = 1.0F;
        // Villagers count only when their villager data has m_35576_ of at least 5 and an m_35571_
        // equal to LAO_TOU.
        if (dead instanceof Villager villager && villager.m_7141_().m_35576_() >= 5
                && villager.m_7141_().m_35571_() == EvmeVelDelightMod.LAO_TOU.get()) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_SELU.get());
        } else if (dead instanceof ShiSiDeLaiWenEntity) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_JIDU.get());
        } else if (dead instanceof JueXingFeiMa) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_BAONU.get());
        } else if (dead instanceof FeiGeEntity) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_LANDUO.get());
            chance = 0.01F;
        } else if (dead instanceof FeiBaEntity) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_TANLAN.get());
        } else if (dead instanceof JiuShunShuEntity) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_BAOSHI.get());
            chance = 0.1F;
        } else if (dead instanceof KaiYinEntity) {
            drop = new ItemStack(EvmeVelDelightMod.QIZUI_AOMAN.get());
        }
        if (drop != null && RANDOM.nextFloat() < chance) {
            ServerLevel level = (ServerLevel) dead.m_9236_();
            ItemEntity item = new ItemEntity(level, dead.m_20185_(), dead.m_20186_() + 0.5D, dead.m_20189_(), drop);
            item.m_32010_(10);
            level.m_7967_(item);
        }
    }

    @SubscribeEvent
    public static void onOreBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;
        if (event.isCanceled()) return;
        if (!SevenShunRingItem.hasBlessings(player)) return;
        if (!isOreBlock(event.getState())) return;
        float roll = RANDOM.nextFloat();
        ItemStack drop = null;
        if (roll < 0.015F) {
            drop = new ItemStack(EvmeVelDelightMod.BIXI.get());
        } else if (roll < 0.135F) {
            drop = new ItemStack(EvmeVelDelightMod.HEI_BI_INGOT.get());
        }
        if (drop != null) {
            ServerLevel level = (ServerLevel) player.m_9236_();
            BlockPos pos = event.getPos();
            // The drop spawns at the centre of the broken block, offset 0.5 on each axis.
            ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, drop);
            item.m_32010_(10);
            level.m_7967_(item);
        }
    }

    @SubscribeEvent
    public static void onMilkHorse(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().f_46443_) return;
        if (event.isCanceled()) return;
        Player player = event.getEntity();
        if (!SevenShunRingItem.hasBlessings(player)) return;
        if (!(event.getTarget() instanceof AbstractHorse)) return;
        InteractionHand hand = event.getHand();
        // If the event carries no hand, the m_21205_ stack is checked instead.
        ItemStack held = hand != null ? player.m_21120_(hand) : player.m_21205_();
        if (held.m_41720_() != Items.f_42446_) return;
        event.setCanceled(true);
        // One item is consumed unless m_7500_ holds; the result goes to the inventory, or is
        // dropped when m_36356_ reports it did not fit.
        if (!player.m_7500_()) {
            held.m_41774_(1);
        }
        ItemStack milk = new ItemStack(Items.f_42455_);
        if (!player.m_36356_(milk)) {
            player.m_36176_(milk, false);
        }
        player.m_5496_(SoundEvents.f_11833_, 1.0F, 1.0F);
    }

    // Every 4 ticks, bends nearby projectiles not fired by players toward ring wearers
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The 4-tick cadence is taken from m_129783_'s game time, so every level is processed on
        // the same ticks.
        long time = event.getServer().m_129783_().m_46467_();
        if (time % 4 != 0) return;
        for (ServerLevel level : event.getServer().m_129785_()) {
            List<Player> ringPlayers = level.m_6907_().stream()
                    .filter(SevenShunRingItem::isWearing).map(p -> (Player) p).toList();
            if (ringPlayers.isEmpty()) continue;
            for (Player target : ringPlayers) {
                // A wearer with slot 7 reversed stops attracting projectiles, matching the end of
                // the extra projectile damage in onPlayerHurt.
                if (SevenShunRingItem.isReversed(target, 7)) continue;
                // The box inflated by 24 is narrowed by the squared-distance test (24*24 = 576) to
                // a sphere; projectiles owned by players are excluded.
                List<Projectile> projectiles = level.m_6443_(Projectile.class, target.m_20191_().m_82400_(24.0D),
                        p -> p.m_6084_() && !(p.m_19749_() instanceof Player) && p.m_20280_(target) <= 24.0D * 24.0D);
                for (Projectile projectile : projectiles) {
                    // Adds a push toward the target's m_146892_ position of 0.06 times the current
                    // speed, with speed capped at 1.2: a projectile moving at 2.0 gets 0.072 per
                    // pass. A projectile near two wearers is nudged once for each.
                    Vec3 toTarget = target.m_146892_().m_82546_(projectile.m_20182_()).m_82541_();
                    Vec3 vel = projectile.m_20184_();
                    double speed = Math.min(vel.m_82553_(), 1.2D);
                    projectile.m_20256_(vel.m_82549_(toTarget.m_82490_(0.06D * speed)));
                }
            }
        }
    }

    /**
     * Public entry point that adds 1 persisted max-health point per call for blessed players, up
     * to FEIMEN_HP_MAX; at the cap only a message is sent and nothing changes.
     */
    public static void grantFeiMenHpBonus(Player player) {
        if (player.m_9236_().f_46443_) return;
        if (!SevenShunRingItem.hasBlessings(player)) return;
        CompoundTag data = SevenShunRingItem.persisted(player);
        int current = data.m_128451_(SevenShunRingItem.KEY_FEIMEN_HP);
        if (current >= SevenShunRingItem.FEIMEN_HP_MAX) {
            player.m_213846_(Component.m_237115_("message.shun_fei_delight.seven_shun_ring.feimen_hp_max")
                    .m_130940_(ChatFormatting.GOLD));
            return;
        }
        int next = current + 1;
        data.m_128405_(SevenShunRingItem.KEY_FEIMEN_HP, next);
        AttributeInstance maxHp = player.m_21051_(Attributes.f_22276_);
        if (maxHp != null) {
            // The modifier is removed and re-added with the running total, so the third call
            // leaves a single +3 modifier; adding a second modifier with the same UUID is refused
            // by the attribute instance.
            maxHp.m_22120_(FEIMEN_HP_MODIFIER);
            maxHp.m_22125_(new AttributeModifier(FEIMEN_HP_MODIFIER, "seven shun fei men hp", next, AttributeModifier.Operation.ADDITION));
        }
        player.m_5634_(1.0F);
        player.m_213846_(Component.m_237110_("message.shun_fei_delight.seven_shun_ring.feimen_hp_gain", next)
                .m_130940_(ChatFormatting.GOLD));
    }

    /**
     * Adds +8 max health once, keyed by REVERSE_HP_MODIFIER, and heals 8 only on that first
     * application; later calls find the modifier and do nothing.
     */
    public static void grantReverseOneHp(Player player) {
        if (player.m_9236_().f_46443_) return;
        AttributeInstance maxHp = player.m_21051_(Attributes.f_22276_);
        if (maxHp == null) return;
        if (maxHp.m_22111_(REVERSE_HP_MODIFIER) == null) {
            maxHp.m_22125_(new AttributeModifier(REVERSE_HP_MODIFIER, "seven shun reverse hp", 8.0D, AttributeModifier.Operation.ADDITION));
            player.m_5634_(8.0F);
        }
    }

    /**
     * Spawns GHOST_COUNT horses around the player, each on a random angle 5 to 9 blocks out,
     * placed at the MOTION_BLOCKING heightmap height of its column, facing opposite the player's
     * yaw and passed the player via m_6710_.
     */
    private static void spawnFeiMaGhosts(Player player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        for (int i = 0; i < SevenShunRingItem.GHOST_COUNT; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double radius = 5.0D + RANDOM.nextDouble() * 4.0D;
            double x = player.m_20185_() + Math.cos(angle) * radius;
            double z = player.m_20189_() + Math.sin(angle) * radius;
            int y = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, BlockPos.m_274561_(x, player.m_20186_(), z)).m_123342_();
            FeiMaHorse ghost = new FeiMaHorse(EvmeVelDelightMod.FEI_MA_HORSE.get(), level);
            ghost.m_7678_(x, y, z, player.m_146908_() + 180.0F, 0.0F);
            // This mark keeps the ghosts out of the core and slice drops in the death handlers.
            ghost.getPersistentData().m_128379_(SevenShunRingItem.KEY_GHOST_MARK, true);
            ghost.m_6710_(player);
            level.m_7967_(ghost);
        }
        player.m_213846_(Component.m_237115_("message.shun_fei_delight.seven_shun_ring.ghost")
                .m_130940_(ChatFormatting.DARK_RED));
    }

    /**
     * Removes every active effect whose type fails m_19486_; instances are collected first so the
     * active-effect collection is not modified while it is being iterated.
     */
    private static void clearNegativeEffects(LivingEntity entity) {
        List<MobEffectInstance> negatives = new ArrayList<>();
        for (MobEffectInstance effect : entity.m_21220_()) {
            if (!effect.m_19544_().m_19486_()) negatives.add(effect);
        }
        for (MobEffectInstance effect : negatives) entity.m_21195_(effect.m_19544_());
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        String foodKey = getFeiMaFoodKey(event.getItemStack().m_41720_());
        if (foodKey != null) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.feima_food_aroma")
                    .m_130940_(ChatFormatting.GOLD));
        }
    }

    /**
     * Maps the seven fei ma foods to the string keys stored in KEY_FEIMA_FOODS; changing a key
     * string would leave old saved entries unmatched, so the same food could count twice. Any
     * other item returns null.
     */
    private static String getFeiMaFoodKey(Item item) {
        if (item == EvmeVelDelightMod.COOKED_FEI_MA_ROU.get()) return "cooked_fei_ma_rou";
        if (item == EvmeVelDelightMod.FEI_MEN_STEW.get()) return "fei_men_stew";
        if (item == EvmeVelDelightMod.FEI_MA_ODEN.get()) return "fei_ma_oden";
        if (item == EvmeVelDelightMod.SHUN_SHUN_PAOMIAN.get()) return "shun_shun_paomian";
        if (item == EvmeVelDelightMod.FEI_BA_FEN_QIE.get()) return "fei_ba_fen_qie";
        if (item == EvmeVelDelightMod.FEI_BANG_FAN_QIE.get()) return "fei_bang_fan_qie";
        if (item == EvmeVelDelightMod.FEI_MA_LUAN_DUN.get()) return "fei_ma_luan_dun";
        return null;
    }

    /**
     * Damage is immune when the source has either of the two damage-type tags or its message id is
     * exactly "wither" or "magic".
     */
    private static boolean isReverseImmuneDamage(DamageSource src) {
        if (src.m_269533_(DamageTypeTags.f_268415_)) return true;
        if (src.m_269533_(DamageTypeTags.f_268745_)) return true;
        String msgId = src.m_19385_();
        return msgId.equals("wither") || msgId.equals("magic");
    }

    /**
     * A block counts as ore if it has any of the eight listed tags or, failing that, if its
     * registry path ends in "_ore"; the second test also catches ores that carry none of the tags.
     * The tag array is rebuilt on each call.
     */
    private static boolean isOreBlock(BlockState state) {
        TagKey<Block>[] oreTags = new TagKey[] {
                BlockTags.f_144262_,
                BlockTags.f_144258_,
                BlockTags.f_144264_,
                BlockTags.f_13043_,
                BlockTags.f_144260_,
                BlockTags.f_144261_,
                BlockTags.f_144259_,
                BlockTags.f_144263_
        };
        for (TagKey<Block> tag : oreTags) {
            if (state.m_204336_(tag)) return true;
        }
        String path = BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).m_135815_();
        return path.endsWith("_ore");
    }
}
