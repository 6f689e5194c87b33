/*
 * Uses the mod's weapons and tools the way a player would, through GameActions use, attack and
 * tick calls on a booted game. It checks projectiles, damage and effects, durability, cooldowns,
 * tooltips and the translation key of the last chat message. Helpers read that key, collect
 * entities of a class within 30 blocks of a player, and spawn zombie targets ahead of a player.
 * Many assertions depend on exact tick counts after a use, so the order of useItem and tick calls
 * inside each test is part of what is checked.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Weapons, tools and thrown items, used by a player as in the game. */
class WeaponsTest {
    static {
        Game.boot();
    }

    /**
     * Takes the newest message in the player's list and returns its key. The cast assumes a
     * MutableComponent, and an empty list throws instead of returning a value.
     */
    private static String lastMessage(ServerPlayer p) { return ((MutableComponent) p.messages.get(p.messages.size() - 1)).key(); }

    private static <T extends Entity> List<T> around(ServerPlayer p, Class<T> type) { return p.m_9236_().m_6443_(type, p.m_20191_().m_82400_(30), e -> true); }

    /**
     * The zombie is placed `ahead` blocks along the helper's second offset, and m_21557_(true) is
     * set on it.
     */
    private static Zombie target(ServerPlayer p, double ahead) {
        Zombie z = Game.spawn(EntityType.f_20501_, p, 0, ahead);
        z.m_21557_(true);
        return z;
    }

    @Test
    void thrownItemsFlyAsTheirProjectilesAndHit() {
        // Pairs each throwable item with the projectile class it must create.
        record T(RegistryObject<?> item, Class<? extends Entity> projectile) {}
        // For each item, a stack of 2 used once must leave 1 and put exactly one matching
        // projectile within 30 blocks.
        for (T t : List.of(new T(FEI_MEN_EXTRACT, FeiMenExtractProjectile.class), new T(MUD_BOTTLE, MudBottleProjectile.class),
                new T(CORPSE_YI_GAN_VIAL, YiGanVialProjectile.class), new T(FEI_FENG_SHA_ITEM, FeiFengShaProjectile.class))) {
            ServerPlayer p = Game.player();
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack((net.minecraft.world.item.Item) t.item.get(), 2));
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            assertEquals(1, p.m_21205_().m_41613_());
            assertEquals(1, around(p, t.projectile).size(), t.item.toString());
        }
        // The extract thrown at a zombie 3 blocks ahead must leave TUMMY_PAIN at 199. The delta of
        // 5 allows for the ticks spent in flight.
        ServerPlayer p = Game.holding(FEI_MEN_EXTRACT.get());
        Zombie z = target(p, 3);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.tick(5);
        assertEquals(199, z.m_21124_(TUMMY_PAIN.get()).m_19557_() + 0, 5);
        ServerPlayer q = Game.holding(MUD_BOTTLE.get());
        Zombie hit = target(q, 3);
        GameActions.useItem(q, InteractionHand.MAIN_HAND);
        GameActions.tick(5);
        // The mud bottle takes 2 health from a full 20, adds effect f_19610_, and its projectile
        // is gone after the hit.
        assertEquals(18.0f, hit.m_21223_(), 0.1f);
        assertTrue(hit.m_21023_(MobEffects.f_19610_));
        assertTrue(around(q, MudBottleProjectile.class).isEmpty());
        // Exactly one sound whose name contains f_11983_ must have played within 3 blocks of q on
        // x.
        assertEquals(1, q.m_9236_().sounds.stream().filter(s -> s.sound().m_11660_().toString().contains("f_11983_") && Math.abs(s.x() - q.m_20185_()) < 3).count());
    }

    @Test
    void feiFengShaHitsBlindsClearsGlassAndExplodesOnce() {
        ServerPlayer p = Game.player();
        Zombie z = target(p, 3);
        // The glass and leaves sit beside the shot's path, and the stone sits 3 blocks up. After
        // the impact the first two positions must be air while the stone stays.
        BlockPos glass = z.m_20183_().m_7918_(1, 1, -2), leaves = z.m_20183_().m_7918_(-1, 1, -2), stone = z.m_20183_().m_7918_(0, 3, -2);
        p.m_9236_().m_46597_(glass, Blocks.f_50058_.m_49966_());
        p.m_9236_().m_46597_(leaves, Blocks.f_50050_.m_49966_());
        p.m_9236_().m_46597_(stone, Blocks.f_49996_.m_49966_());
        // The shot starts 1.5 blocks short of the zombie, 1 block up, and moves +1 on z per tick,
        // so it hits within the 3 ticks.
        FeiFengShaProjectile shot = new FeiFengShaProjectile(p.m_9236_(), p);
        shot.m_6034_(z.m_20185_(), z.m_20186_() + 1, z.m_20189_() - 1.5);
        shot.m_20334_(0, 0, 1.0);
        p.m_9236_().m_7967_(shot);
        GameActions.tick(3);
        assertTrue(shot.m_213877_());
        assertTrue(z.m_21023_(MobEffects.f_19610_));
        // At least 6 damage from a full 20.
        assertTrue(z.m_21223_() <= 20 - 6);
        // Only one explosion may name this shot as its m_252906_, so a single hit must not explode
        // twice.
        assertEquals(1, p.m_9236_().explosions.stream().filter(e -> e.m_252906_() == shot).count());
        assertTrue(p.m_9236_().m_8055_(glass).m_60795_() && p.m_9236_().m_8055_(leaves).m_60795_());
        assertFalse(p.m_9236_().m_8055_(stone).m_60795_());
    }

    @Test
    void staffFiresFiveWithCooldownDurabilityAndSoundToggle() {
        ServerPlayer p = Game.holding(FEI_FENG_SHA_STAFF.get());
        // A sneak-use only toggles the sound and reports the new state. It costs no durability, as
        // shown by a damage of 1 after the one real shot below.
        p.m_20260_(true);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("msg.shun_fei_delight.staff_sound_on", lastMessage(p));
        p.m_20260_(false);
        // Aimed at -60 pitch, one use wears 1 of the 88 durability and stores StaffCooldown as the
        // current game time + 60.
        p.m_146926_(-60);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        ItemStack staff = p.m_21205_();
        assertEquals(1, staff.m_41773_());
        assertEquals(88, staff.m_41776_());
        assertEquals(GameActions.overworld().m_46467_() + 60, staff.m_41783_().m_128454_("StaffCooldown"));
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound() == FEI_FENG_SHA_SOUND.get()));
        // The five shots come 5 ticks apart, at ticks 0, 5, 10, 15 and 20. So 4 ticks in, one is
        // out, and 21 ticks in, all five are out.
        GameActions.tick(4);
        assertEquals(1, around(p, FeiFengShaProjectile.class).size(), "five ticks apart");
        GameActions.tick(17);
        assertEquals(5, around(p, FeiFengShaProjectile.class).size());
        // A use within the 60-tick cooldown fires nothing and wears nothing.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, staff.m_41773_(), "refused during the cooldown");
        assertTrue(staff.m_41720_().m_6832_(staff, new ItemStack(BIXI.get())));
        List<String> lines = GameActions.tooltip(staff, p).stream().map(Component::getString).toList();
        // 87 is the 88 maximum less the one use.
        assertTrue(lines.contains("Durability: 87") && lines.contains("Sound: on (sneak-use to toggle)"));
    }

    @Test
    void machineGunCyclesAmmunitionAndShortensItsCooldownInAStreak() {
        ServerPlayer p = Game.holding(FOCUS_SHUN_MACHINE_GUN.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.gun_no_ammo", lastMessage(p));
        // With 5 of f_42613_ in the inventory, one shot fires one SmallFireball and uses one of
        // the five, leaving 4.
        p.m_150109_().m_36054_(new ItemStack(Items.f_42613_, 5));
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, around(p, SmallFireball.class).size());
        assertEquals(4, p.m_150109_().m_18947_(Items.f_42613_));
        // The first shot's cooldown is still active 9 ticks later and expires at 10. The second
        // shot in the streak is active at 8 and gone at 9, one tick shorter than the first.
        GameActions.tick(9);
        assertTrue(p.m_36335_().m_41519_(FOCUS_SHUN_MACHINE_GUN.get()), "10 ticks after the first shot");
        GameActions.tick(1);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.tick(8);
        assertTrue(p.m_36335_().m_41519_(FOCUS_SHUN_MACHINE_GUN.get()));
        GameActions.tick(1);
        assertFalse(p.m_36335_().m_41519_(FOCUS_SHUN_MACHINE_GUN.get()), "9 ticks after the second");

        // Two sneak-uses switch the ammunition twice, and the next shot fires arrows.
        p.m_20260_(true);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        p.m_20260_(false);
        assertEquals("message.shun_fei_delight.gun_ammo_switch", lastMessage(p));
        // With enchantment f_44959_ at level 1, one use fires 3 arrows and takes 3 of the 5,
        // leaving 2.
        p.m_21205_().m_41663_(Enchantments.f_44959_, 1);
        p.m_150109_().m_36054_(new ItemStack(Items.f_42412_, 5));
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(3, around(p, Arrow.class).size());
        assertEquals(2, p.m_150109_().m_18947_(Items.f_42412_));
        assertTrue(GameActions.tooltip(p.m_21205_(), p).stream().anyMatch(c -> c.getString().equals("Ammunition: 箭")));
    }

    @Test
    void darkScytheHealsDashesStrikesAndNeedsTheRingFromLevelFour() {
        ServerPlayer p = Game.holding(DARK_SCYTHE_T1.get());
        // The player is at health 5 and the blade at damage value 40. One hit heals 30% of 14 =
        // 4.2, giving 9.2.
        p.m_21153_(5);
        p.m_21205_().m_41721_(40);
        GameActions.attack(p, target(p, 1.5));
        assertEquals(5 + 14 * 0.30f, p.m_21223_(), 1e-4, "30% of the attack damage (1 + 4 + 9) at level 1, whatever the wear");

        // The dash's use leaves the pig 2 blocks away with effect f_19597_ and puts the item on
        // cooldown.
        ServerPlayer dasher = Game.holding(DARK_SCYTHE.get());
        Pig near = Game.spawn(EntityType.f_20510_, dasher, 2, 0);
        GameActions.useItem(dasher, InteractionHand.MAIN_HAND);
        assertTrue(near.m_21023_(MobEffects.f_19597_));
        assertTrue(dasher.m_36335_().m_41519_(DARK_SCYTHE.get()));

        // A sneak-use at tier 3 must kill a zombie 8 blocks ahead and leave the player 2 blocks
        // from it.
        ServerPlayer striker = Game.holding(DARK_SCYTHE_T3.get());
        Zombie victim = target(striker, 8);
        striker.m_20260_(true);
        GameActions.useItem(striker, InteractionHand.MAIN_HAND);
        assertFalse(victim.m_6084_(), "30 damage");
        assertEquals(2.0, striker.m_20270_(victim), 0.01, "teleported behind the target");

        // From tier 4 the use is refused without the ring. At tier 6 a damage value of 100 is back
        // to 0 after one tick.
        ServerPlayer noRing = Game.holding(DARK_SCYTHE_T4.get());
        GameActions.useItem(noRing, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.scythe_need_ring", lastMessage(noRing));
        ServerPlayer six = Game.holding(DARK_SCYTHE_T6.get());
        six.m_21205_().m_41721_(100);
        GameActions.tick(1);
        assertEquals(0, six.m_21205_().m_41773_());
    }

    @Test
    void blackHoleLaunchesExpandsPullsAndHurtsBehindTheRing() {
        // The first use is refused because no ring is equipped. Once SEVEN_SHUN_RING is in a curio
        // slot, a sneak-use switches damage mode on instead of launching.
        ServerPlayer p = Game.holding(MINI_BLACK_HOLE_FEI_MEN.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.ring_gate.denied", lastMessage(p));
        assertTrue(GameActions.equipCurio(p, new ItemStack(SEVEN_SHUN_RING.get())));
        p.m_20260_(true);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        p.m_20260_(false);
        assertEquals("message.shun_fei_delight.blackhole.damage_on", lastMessage(p));
        // The launch wears 1 durability, starts the cooldown and leaves one black hole entity in
        // range.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.m_21205_().m_41773_());
        assertTrue(p.m_36335_().m_41519_(MINI_BLACK_HOLE_FEI_MEN.get()));
        FeiMenBlackHoleEntity hole = around(p, FeiMenBlackHoleEntity.class).get(0);
        // 60 ticks give the hole time to reach the ground and expand.
        GameActions.tick(60);
        assertTrue(hole.isExpanded(), "fell to the ground and expanded");
        double x = p.m_20185_();
        // The pig is placed 6 blocks past the hole along z. After 40 ticks it must be nearer than
        // 6 and either below 10 health or dead, while the player's x is unchanged.
        Pig pig = Game.spawn(EntityType.f_20510_, p, 0, hole.m_20189_() - p.m_20189_() + 6);
        pig.m_21557_(true);
        GameActions.tick(40);
        assertTrue(pig.m_20270_(hole) < 6, "pulled in");
        assertTrue(pig.m_21223_() < 10 || !pig.m_6084_());
        assertEquals(x, p.m_20185_(), "players are not pulled");
        // Saving, loading through EntityType.m_20645_ and saving again must give an equal tag, so
        // every saved field is read back. DamageMode stays true from the toggle above.
        var saved = new net.minecraft.nbt.CompoundTag();
        hole.m_20223_(saved);
        var again = new net.minecraft.nbt.CompoundTag();
        EntityType.m_20645_(saved, p.m_9236_(), e -> e).m_20223_(again);
        assertEquals(saved, again);
        assertTrue(saved.m_128471_("DamageMode"));
    }

    @Test
    void miniFeiMenGoesToSpawnAndBackThenCoolsDown() {
        // In the Nether with no bed set, the first use sends the player to the overworld spawn at
        // x 0.5, and the tooltip then reports a return trip.
        ServerPlayer p = Game.holding(MINI_FEI_MEN.get());
        var nether = p.f_8924_.m_129880_(net.minecraft.world.level.Level.f_46429_);
        p.m_8999_(nether, p.m_20185_(), 0, 0, 0, 0); // used in the Nether, with no bed set
        double x = p.m_20185_();
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(0.5, p.m_20185_(), 1e-9);
        assertSame(GameActions.overworld(), p.m_9236_(), "the world spawn is the overworld's");
        assertTrue(GameActions.tooltip(p.m_21205_(), p).stream().anyMatch(c -> c.getString().equals("A return trip is ready")));
        // The second use returns the player to the x and dimension where the first use happened,
        // with the recall message.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(x, p.m_20185_(), 1e-9);
        assertSame(nether, p.m_9236_(), "back where it was used");
        assertEquals("msg.shun_fei_delight.fei_men_recall", lastMessage(p));
        // A third use is refused with the cooldown message and leaves the position unchanged.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("msg.shun_fei_delight.fei_men_cooldown", lastMessage(p));
        assertEquals(x, p.m_20185_(), 1e-9);
    }

    @Test
    void suctionCupPullsTheTargetInAndWears() {
        // With nothing ahead, the use only reports that there is no target.
        ServerPlayer p = Game.holding(SUCTION_CUP_GOLEM.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.suction_no_target", lastMessage(p));
        // For a zombie 12 blocks ahead, one tick after the start its z velocity divided by 0.91
        // must be -0.4, within 0.05.
        Zombie z = target(p, 12);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.suction_start", lastMessage(p));
        GameActions.tick(1);
        assertEquals(-0.4, z.m_20184_().f_82481_ / 0.91, 0.05);
        // After 60 ticks the zombie is within 3 blocks, the player is no longer using the item,
        // and the item has at least 1 wear.
        GameActions.tick(60);
        assertTrue(z.m_20270_(p) < 3);
        assertFalse(p.m_6117_(), "stops within 2 blocks");
        assertTrue(p.m_21205_().m_41773_() >= 1);
    }
}
