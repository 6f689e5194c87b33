/*
 * Fights the mod's bosses and their projectiles on a booted server and asserts timing, health,
 * effects, sounds, chat lines and drops. The private helpers build sturdy targets, tick until a
 * condition holds, count recorded sounds, look up boss bars and kill or save entities. Each test
 * spawns its entities around a fresh player with Game, advances time with GameActions.tick, and
 * reads the shared overworld's recorded sounds, explosions and messages. Counts taken before an
 * action are compared with counts after it, because the recordings keep everything from earlier
 * tests.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameActions;
import org.junit.jupiter.api.Test;

/** The bosses and what they summon and throw, fought as in the game. */
class BossesTest {
    static {
        Game.boot();
    }

    private static ServerLevel level() { return GameActions.overworld(); }

    /** Ticks until the condition holds, for at most the given ticks. */
    private static boolean within(int ticks, BooleanSupplier cond) {
        // The condition is checked before every tick and once more at the end, so a condition that
        // already holds costs no ticks, and a budget of 0 only evaluates it.
        for (int i = 0; i < ticks && !cond.getAsBoolean(); i++) GameActions.tick(1);
        return cond.getAsBoolean();
    }

    /**
     * Counts every play of that sound the overworld has recorded so far, so callers take a count
     * before acting and compare it with the count afterwards.
     */
    private static long played(SoundEvent s) { return level().sounds.stream().filter(x -> x.sound() == s).count(); }

    /** A still target with health to spare. */
    private static <T extends LivingEntity> T tough(T e, boolean still) {
        // Raises maximum health to 1000 before setting health, so the 1000 is not capped by the
        // old maximum; tests then read damage as 1000 minus the health left.
        e.m_21051_(Attributes.f_22276_).m_22100_(1000);
        e.m_21153_(1000);
        // Only mobs receive the still flag; a player is never a Mob, so toughPlayer's false has no
        // effect through this branch.
        if (e instanceof net.minecraft.world.entity.Mob m) m.m_21557_(still);
        return e;
    }

    /** A player with health to spare who stands firm. */
    private static ServerPlayer toughPlayer() {
        ServerPlayer p = tough(Game.player(), false);
        p.m_21051_(Attributes.f_22278_).m_22100_(1);
        return p;
    }

    private static int dropped(Entity near, Item item) {
        // Counts the item within 4 blocks of the given entity, through Game.
        return Game.dropped(near, item, 4);
    }

    private static CompoundTag save(Entity e) {
        CompoundTag tag = new CompoundTag();
        // Writes the entity's data into a new tag; the Shi Si test feeds that tag back to
        // EntityType to build a copy.
        e.m_20223_(tag);
        return tag;
    }

    private static void aim(net.minecraft.world.entity.projectile.Projectile p, Entity at) {
        // The target point is 0.4 above the target's position, and the difference vector from the
        // projectile is passed as it is, together with 1 and 0.
        Vec3 d = at.m_20182_().m_82520_(0, 0.4, 0).m_82546_(p.m_20182_());
        p.m_6686_(d.f_82479_, d.f_82480_, d.f_82481_, 1, 0);
    }

    /**
     * Float.MAX_VALUE damage ends even the 1000-health targets made by tough.
     */
    private static void kill(LivingEntity e) { e.m_6469_(e.m_269291_().m_269341_(), Float.MAX_VALUE); }

    private static ServerBossEvent bar(ServerPlayer p, BossEvent.BossBarColor color) {
        // Takes the first boss bar the player sees in that colour; if none exists, orElseThrow
        // fails the test.
        return p.bossBars.stream().filter(b -> b.m_18862_() == color).findFirst().orElseThrow();
    }

    @Test
    void jingZuoQiSummonsFeiBaAfterThreeWarnings() {
        ServerPlayer p = Game.holding(JING_ZUO_QI.get());
        BlockPos ground = Game.at(p, 4, -1, 0);
        // The warning count is taken first, so that exactly three new warnings are expected after
        // 39 ticks, while Fei Ba itself only appears on the 40th tick.
        long warnings = played(SoundEvents.f_11993_);
        GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, ground, Direction.UP);
        assertTrue(p.m_21205_().m_41619_());
        GameActions.tick(39);
        assertEquals(warnings + 3, played(SoundEvents.f_11993_));
        // Before that 40th tick, no Fei Ba may be within 8 blocks of the player.
        assertTrue(level().m_45976_(FeiBaEntity.class, p.m_20191_().m_82400_(8)).isEmpty());
        long phonk = played(FEI_BA_FEN_QIAN_PHONK.get());
        GameActions.tick(1);
        FeiBaEntity feiBa = level().m_45976_(FeiBaEntity.class, p.m_20191_().m_82400_(8)).get(0);
        assertEquals(Vec3.m_82539_(ground.m_7494_()), feiBa.m_20182_());
        assertEquals(phonk + 1, played(FEI_BA_FEN_QIAN_PHONK.get()));
        // The spawn is announced in chat, and the announcement must be the player's latest
        // message.
        assertEquals("\u98de\u7238\u575f\u4e2d\u60ca\u5750\u8d77\uff01\uff01\uff01", p.messages.get(p.messages.size() - 1).getString());
    }

    @Test
    void feiBaThrowsExtractAndSummonsHorsesBelowHalf() {
        ServerPlayer p = toughPlayer();
        FeiBaEntity feiBa = Game.spawn(FEI_BA.get(), p, 3, 0);
        assertEquals(300, feiBa.m_21233_());
        assertEquals(15, feiBa.m_21133_(Attributes.f_22281_));
        assertEquals(15, feiBa.m_21133_(Attributes.f_22284_));
        GameActions.tick(1);
        GameActions.attack(p, feiBa);
        assertTrue(within(100, () -> p.m_21023_(TUMMY_PAIN.get())));
        // Tummy Pain must last 200 ticks, give or take 40.
        assertEquals(200, p.m_21124_(TUMMY_PAIN.get()).m_19557_(), 40);
        ServerBossEvent bar = bar(p, BossEvent.BossBarColor.RED);

        feiBa.m_21153_(140);
        GameActions.tick(1);
        // At 140 health the bar's progress reads 140/300 ≈ 0.467, so the bar follows health
        // against the maximum of 300.
        assertEquals(140 / 300f, bar.m_142717_(), 1e-6);
        assertTrue(p.messages.stream().anyMatch(m -> m.getString().startsWith("\u4f60\u4e0d\u8981\u7ec3")));
        // Damage is refused while the summoning runs.
        assertFalse(feiBa.m_6469_(p.m_269291_().m_269075_(p), 10), "invulnerable while summoning");
        // Horses come exactly 60 ticks after the drop below half: none at 59 ticks, and between 3
        // and 5 at 60.
        GameActions.tick(59);
        assertTrue(level().m_45976_(FeiMaHorse.class, feiBa.m_20191_().m_82400_(8)).isEmpty());
        GameActions.tick(1);
        int horses = level().m_45976_(FeiMaHorse.class, feiBa.m_20191_().m_82400_(8)).size();
        assertTrue(horses >= 3 && horses <= 5, horses + " horses");
        assertFalse(feiBa.m_20147_());
        feiBa.m_21153_(100);
        GameActions.tick(5);
        // Dropping further to 100 must not summon again, and the wider 12-block box makes sure no
        // new horses are counted as missing.
        assertEquals(horses, level().m_45976_(FeiMaHorse.class, feiBa.m_20191_().m_82400_(12)).size(), "once only");
    }

    @Test
    void feiBaNeverDespawnsAndSometimesDropsARecord() {
        ServerPlayer p = Game.player();
        FeiBaEntity far = Game.spawn(FEI_BA.get(), p, 0, 1000);
        Zombie zombie = Game.spawn(EntityType.f_20501_, p, 0, 1000);
        GameActions.tick(1);
        // The zombie is the control case: it shows that despawning does run at 1000 blocks, while
        // Fei Ba stays.
        assertTrue(zombie.m_213877_(), "a plain monster far from players goes");
        assertFalse(far.m_213877_());

        int records = 0;
        for (int i = 0; i < 60; i++) {
            FeiBaEntity f = Game.spawn(FEI_BA.get(), p, 3, 0);
            f.m_21557_(true);
            kill(f);
            // Either record counts, and each kill is searched within 4 blocks of its Fei Ba.
            records += dropped(f, FEI_BA_FEN_QIAN_PHONK_RECORD.get()) + dropped(f, JUE_BU_REN_SHU_RECORD.get());
            // The drops are cleared after each kill, so the next Fei Ba, spawned at the same spot,
            // counts only its own.
            level().m_45976_(ItemEntity.class, f.m_20191_().m_82400_(4)).forEach(Entity::m_146870_);
        }
        // Over 60 kills at least one record must drop and fewer than 40, so drops are neither
        // missing nor guaranteed.
        assertTrue(records > 0 && records < 40, records + " records from 60");
    }

    @Test
    void feiMaHorsesAttackPlayers() {
        ServerPlayer p = toughPlayer();
        FeiMaHorse horse = Game.spawn(FEI_MA_HORSE.get(), p, 4, 0);
        assertEquals("Fei Ma", horse.m_7770_().getString());
        assertEquals(20, horse.m_21233_());
        assertEquals(0.3, horse.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(16, horse.m_21133_(Attributes.f_22277_));
        assertTrue(within(200, () -> p.m_21223_() < 1000));
        // Health falling from 1000 to 997 means a single horse hit deals 3.
        assertEquals(997, p.m_21223_(), 1e-4);
    }

    @Test
    void wraithChargesAndExplodesAtItsTarget() {
        ServerPlayer p = Game.player();
        Pig pig = tough(Game.spawn(EntityType.f_20510_, p, 10, 0), true);
        FeiMaWraithEntity wraith = Game.spawn(FEI_MA_WRAITH.get(), p, 0, 0);
        assertTrue(wraith.getPersistentData().m_128471_("seven_shun_ghost"));
        wraith.setWraithTarget(pig);
        GameActions.tick(1);
        // After one tick the wraith moves at a speed of 0.6 toward its target, ten blocks away.
        assertEquals(0.6, wraith.m_20184_().m_82553_(), 1e-6);
        assertTrue(within(40, wraith::m_213877_));
        // The explosion must take at least 12 health from the pig's 1000.
        assertTrue(pig.m_21223_() <= 1000 - 12);
        assertTrue(pig.m_20184_().f_82479_ > 0.5, "knocked away");
        // The explosion is found by the entity that caused it, so explosions from earlier tests
        // are ignored.
        Explosion e = level().explosions.stream().filter(x -> x.m_252906_() == wraith).findFirst().orElseThrow();
        assertEquals(2.5f, e.radius());
        assertEquals(Explosion.BlockInteraction.KEEP, e.blockInteraction());

        FeiMaWraithEntity aimless = Game.spawn(FEI_MA_WRAITH.get(), p, 0, 0);
        GameActions.tick(1);
        // A wraith that was given no target is removed after its first tick.
        assertTrue(aimless.m_213877_(), "no target");
        FeiMaWraithEntity late = Game.spawn(FEI_MA_WRAITH.get(), p, 0, 0);
        late.setWraithTarget(tough(Game.spawn(EntityType.f_20510_, p, 500, 0), true));
        // A target 500 blocks away cannot be reached, so the wraith lasts exactly 100 ticks and is
        // then removed without exploding.
        GameActions.tick(99);
        assertFalse(late.m_213877_());
        GameActions.tick(1);
        assertTrue(late.m_213877_(), "gone after 100 ticks");
        assertTrue(level().explosions.stream().noneMatch(x -> x.m_252906_() == late));
    }

    @Test
    void feiMaShaBulletBlindsAndExplodes() {
        ServerPlayer p = Game.player();
        Zombie shooter = Game.spawn(EntityType.f_20501_, p, 0, 3);
        shooter.m_21557_(true);
        Pig pig = tough(Game.spawn(EntityType.f_20510_, p, 6, 3), true);
        FeiMaShaBullet bullet = new FeiMaShaBullet(level(), shooter, pig.m_146892_());
        level().m_7967_(bullet);
        // The bullet starts at a speed of 0.3 toward the pig's eye position.
        assertEquals(0.3, bullet.m_20184_().m_82553_(), 1e-6);
        assertTrue(within(40, bullet::m_213877_));
        Explosion e = level().explosions.stream().filter(x -> x.m_252906_() == bullet).findFirst().orElseThrow();
        // Blindness must last 40 ticks, give or take 1, and the explosion must take at least 6
        // health.
        assertEquals(40, pig.m_21124_(MobEffects.f_19610_).m_19557_(), 1);
        assertTrue(pig.m_21223_() <= 1000 - 6);
        assertEquals(2.0f, e.radius());
        assertEquals(Explosion.BlockInteraction.KEEP, e.blockInteraction());
    }

    @Test
    void siliconeToyAwakensJueXingFeiMaOnTheColumnsGround() {
        ServerPlayer p = Game.holding(FEI_MA_SILICONE_TOY.get());
        ServerPlayer other = Game.player();
        // At -3000.5 the player stands in block column -3001, the centre of the 25 × 25 area
        // prepared below.
        p.m_6034_(-3000.5, 0, -3000.5);
        // Every column with an even x has a block on the ground, so the spawn height tells its column apart.
        for (int dx = -12; dx <= 12; dx++)
            for (int dz = -12; dz <= 12; dz++)
                if (Math.floorMod(-3001 + dx, 2) == 0) level().m_46597_(new BlockPos(-3001 + dx, 0, -3001 + dz), Blocks.f_50069_.m_49966_());
        long roars = played(SoundEvents.f_11894_);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertTrue(p.m_21205_().m_41619_());
        // Using the toy leaves the player at 0.5 health, slowed at amplifier 4 and blinded.
        assertEquals(0.5f, p.m_21223_());
        assertEquals(4, p.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(p.m_21023_(MobEffects.f_19610_));
        // Other players are told through a title packet, checked here on the second player's
        // connection.
        assertTrue(other.f_8906_.sent.stream().anyMatch(x -> x instanceof ClientboundSetTitleTextPacket t && t.text().getString().equals("Jue Xing Fei Ma awakens!")));
        GameActions.tick(21);
        assertTrue(played(SoundEvents.f_12563_) > 0);
        // 21 ticks give sound but no boss yet; only after 100 ticks in all, which is 5 seconds,
        // does the boss appear with the player as its target.
        assertTrue(level().m_45976_(JueXingFeiMa.class, p.m_20191_().m_82400_(12)).isEmpty(), "it comes after 5 s");
        GameActions.tick(79);
        JueXingFeiMa feiMa = level().m_45976_(JueXingFeiMa.class, p.m_20191_().m_82400_(12)).get(0);
        assertFalse(p.m_21023_(MobEffects.f_19610_));
        assertEquals(p, feiMa.m_5448_());
        // skip(roars) passes over the roars from before the use, so this is the first roar the toy
        // caused.
        var roar = level().sounds.stream().filter(x -> x.sound() == SoundEvents.f_11894_).skip(roars).findFirst().orElseThrow();
        // The roar is played 10 blocks from the player on the horizontal plane.
        assertEquals(10, Math.hypot(roar.x() - p.m_20185_(), roar.z() - p.m_20189_()), 1e-6);
        // On an even-x column the block at y 0 lifts the spawn to y 1, otherwise it stays at 0;
        // this tells which column the boss chose.
        assertEquals(Math.floorMod((int) Math.floor(roar.x()), 2) == 0 ? 1 : 0, roar.y());
        assertTrue(played(TIAN_XIA.get()) > 0);
    }

    @Test
    void jueXingFeiMaFliesShootsSandAndRunsItsPhases() {
        ServerPlayer p = toughPlayer();
        JueXingFeiMa feiMa = Game.spawn(JUE_XING_FEI_MA.get(), p, 30, 0);
        feiMa.m_6710_(p);
        Pig pig = tough(Game.spawn(EntityType.f_20510_, p, 0, 20), true);
        GameActions.tick(40);
        // The boss starts 30 blocks away and must be within 25 after 40 ticks.
        assertTrue(feiMa.m_20270_(p) < 25, "closes in from beyond 10");
        assertTrue(within(200, () -> level().m_45976_(FeiFengShaProjectile.class, feiMa.m_20191_().m_82400_(3)).size() >= 3));
        feiMa.performSandAttack();
        // A sand attack sets a cooldown of 20 ticks, which drops to 10 once enraged.
        assertEquals(20, feiMa.getAttackCooldown());
        ServerBossEvent bar = bar(p, BossEvent.BossBarColor.RED);

        feiMa.m_21153_(225);
        GameActions.tick(1);
        // 225 health giving progress 0.75 fits a maximum of 300, and 75% starts the pull phase.
        assertEquals(0.75f, bar.m_142717_(), 1e-6);
        assertTrue(feiMa.isSucking());
        assertEquals("Jue Xing Fei Ma pulls everything toward it!", p.messages.get(p.messages.size() - 1).getString());
        GameActions.tick(1);
        Vec3 toBoss = feiMa.m_20182_().m_82546_(pig.m_20182_());
        // A positive dot product of the pig's velocity with the vector toward the boss means the
        // pig moves toward it.
        assertTrue(pig.m_20184_().m_82526_(toBoss) > 0, "pulled toward it");
        assertTrue(within(100, () -> !feiMa.isSucking()));

        p.m_20301_(0);
        // The player is placed 2 blocks from the boss, well inside the 6 blocks where it loses
        // air, after the value reset above.
        p.m_6021_(feiMa.m_20185_(), feiMa.m_20186_(), feiMa.m_20189_() + 2);
        feiMa.m_21153_(150);
        GameActions.tick(1);
        // At 150 health, half of 300, Bixi and enrage start together.
        assertTrue(feiMa.isBixiActive() && feiMa.isEnraged());
        assertEquals("Jue Xing Fei Ma calls on the bixi!", p.messages.get(p.messages.size() - 1).getString());
        GameActions.tick(20);
        // After 20 ticks, one healing step must have lifted health above 150.
        assertTrue(feiMa.m_21223_() > 150, "heals 10 every 20 ticks");
        assertTrue(p.m_21223_() < 1000, "out of air within 6 blocks");
        // Within 2 more ticks at least three mud bottles must be within 4 blocks of the boss.
        assertTrue(within(2, () -> level().m_45976_(MudBottleProjectile.class, feiMa.m_20191_().m_82400_(4)).size() >= 3), "mud bottles");
        feiMa.performSandAttack();
        assertEquals(10, feiMa.getAttackCooldown(), "enraged");

        kill(feiMa);
        // Every listed drop is counted within 4 blocks of the dead boss: one record and minimum
        // counts for the rest.
        assertEquals(1, dropped(feiMa, TIAN_XIA_RECORD.get()));
        assertTrue(dropped(feiMa, ZHANG_SHENG_DI_JUN_CORE.get()) >= 3);
        assertTrue(dropped(feiMa, FEI_MA_ROU.get()) >= 16);
        assertTrue(dropped(feiMa, HEI_BI_INGOT.get()) >= 12);
    }

    @Test
    void kaiYinReachesSlashesAndTurnsBerserk() {
        ServerPlayer p = toughPlayer();
        // Standing still and facing +z, at 5 blocks from its target.
        KaiYinEntity kaiYin = Game.spawn(KAI_YIN.get(), p, 0, -5);
        kaiYin.m_21557_(true);
        kaiYin.m_6710_(p);
        // Kai Yin has 400 health; the phase health set below is 270 (67.5%, under 70%), 150
        // (37.5%, under 40%) and 90 (22.5%).
        assertEquals(400, kaiYin.m_21233_());
        assertEquals(DARK_SCYTHE.get(), kaiYin.m_21205_().m_41720_());
        assertTrue(within(100, () -> p.m_21023_(MobEffects.f_19597_)), "blade reach");
        // The slowness from the blade reach has amplifier 2.
        assertEquals(2, p.m_21124_(MobEffects.f_19597_).m_19564_());
        ServerBossEvent bar = bar(p, BossEvent.BossBarColor.PURPLE);

        long slashes = played(SoundEvents.f_12317_);
        // Moving Kai Yin 10 blocks back puts the player inside the 5 to 12 block range of the
        // reaping slash.
        kaiYin.m_6021_(p.m_20185_(), p.m_20186_(), p.m_20189_() - 10);
        // The pig stands between the boss and the player, so a push along +z is a push toward the
        // target.
        Pig beside = tough(Game.spawn(EntityType.f_20510_, p, 0, -9), true);
        assertTrue(within(200, () -> played(SoundEvents.f_12317_) > slashes), "reaping slash from 5 to 12");
        assertTrue(beside.m_20184_().f_82481_ > 0, "pushed on toward the target, away from the boss");

        kaiYin.m_21153_(270);
        kaiYin.m_6021_(p.m_20185_(), p.m_20186_(), p.m_20189_() - 2);
        // Its velocity is cleared after the move, so it starts 2 blocks from the player at rest.
        kaiYin.m_20256_(Vec3.f_82478_);
        assertTrue(within(200, () -> p.m_21023_(MobEffects.f_19613_)), "umbral trespass below 70%");
        // Weakness from the umbral trespass lasts 100 ticks, give or take 20.
        assertEquals(100, p.m_21124_(MobEffects.f_19613_).m_19557_(), 20);

        // Only messages from after the drop to 150 are searched for the berserk line.
        int before = p.messages.size();
        kaiYin.m_21153_(150);
        GameActions.tick(1);
        assertTrue(p.messages.subList(before, p.messages.size()).stream().anyMatch(m -> m.getString().endsWith("\u72c2\u66b4\u4e86\uff01")), "berserk");
        assertTrue(played(HEN_GAN_FEI_MA.get()) > 0);
        assertTrue(within(200, () -> kaiYin.m_21023_(MobEffects.f_19609_)), "shadow step below 40%");
        float h = kaiYin.m_21223_();
        kaiYin.m_6469_(level().m_269111_().m_269341_(), 20);
        // 20 damage taken while hidden removes 10 health.
        assertEquals(h - 10, kaiYin.m_21223_(), 1e-3, "halved while hidden");
        // The 0.1 tolerance allows for the halved hit; the bar should still sit near 150/400 =
        // 0.375.
        assertEquals(150 / 400f, bar.m_142717_(), 0.1);

        kaiYin.m_21153_(90);
        GameActions.tick(2);
        List<KaiYinEntity> all = level().m_45976_(KaiYinEntity.class, kaiYin.m_20191_().m_82400_(8));
        // At 90 health there are three Kai Yin in all, the boss and two clones, each clone with
        // 100 maximum health.
        assertEquals(3, all.size());
        KaiYinEntity clone = all.stream().filter(k -> k != kaiYin).findFirst().orElseThrow();
        assertEquals(100, clone.m_21233_());
        assertEquals(1, p.bossBars.stream().filter(b -> b.m_18862_() == BossEvent.BossBarColor.PURPLE).count(), "clones have no bar");
        kill(clone);
        // A clone drops no scythe; only the real boss drops exactly one.
        assertEquals(0, dropped(clone, DARK_SCYTHE.get()));
        kill(kaiYin);
        assertEquals(1, dropped(kaiYin, DARK_SCYTHE.get()));
        assertTrue(dropped(kaiYin, Items.f_42616_) >= 5);
    }

    @Test
    void shiSiThrowsAxesBegsAndTakesPayment() {
        ServerPlayer p = toughPlayer();
        ShiSiDeLaiWenEntity shiSi = Game.spawn(SHI_SI_DE_LAI_WEN.get(), p, 10, 0);
        shiSi.m_6710_(p);
        assertEquals(Items.f_42386_, shiSi.m_21206_().m_41720_());
        GameActions.tick(5);
        // Five ticks at full health produce no thrown axes.
        assertTrue(level().m_45976_(ThrownAxeProjectile.class, shiSi.m_20191_().m_82400_(20)).isEmpty(), "no throws in phase 1");
        ServerBossEvent bar = bar(p, BossEvent.BossBarColor.RED);

        shiSi.m_21153_(140);
        GameActions.tick(1);
        // At 140 of 300 health, speed becomes 0.28 + (1 − 0.467) × 0.25 ≈ 0.413 and attack 15 +
        // 0.533 × 20 ≈ 25.67.
        assertEquals(0.28 + (1 - 140 / 300.0) * 0.25, shiSi.m_21051_(Attributes.f_22279_).m_22115_(), 1e-6);
        assertEquals(15 + (1 - 140 / 300.0) * 20, shiSi.m_21051_(Attributes.f_22281_).m_22115_(), 1e-6);
        assertTrue(p.messages.stream().anyMatch(m -> m.getString().equals("Shi Si De Lai Wen is furious!")));
        assertEquals(140 / 300f, bar.m_142717_(), 1e-6);
        assertFalse(level().m_45976_(ThrownAxeProjectile.class, shiSi.m_20191_().m_82400_(20)).isEmpty());
        assertTrue(within(20, () -> !level().m_45976_(GiantThrownAxeProjectile.class, shiSi.m_20191_().m_82400_(20)).isEmpty()));
        // Exactly three giant axes are thrown.
        assertEquals(3, level().m_45976_(GiantThrownAxeProjectile.class, shiSi.m_20191_().m_82400_(20)).size());

        shiSi.m_21153_(70);
        GameActions.tick(1);
        assertEquals("Pay him a gold ingot, an emerald or a Fei Ba Fen Qian.", p.messages.get(p.messages.size() - 1).getString());
        // At 70 health it waits for payment and refuses the player's damage.
        assertFalse(shiSi.m_6469_(p.m_269291_().m_269075_(p), 10));

        // Saved and loaded while it waits: the boss's own immunity comes back, the game's does not.
        ShiSiDeLaiWenEntity loaded = (ShiSiDeLaiWenEntity) EntityType.m_20645_(save(shiSi), level(), e -> e);
        // The original is discarded before the copy is added, so the payer can only meet the
        // loaded copy.
        shiSi.m_146870_();
        loaded.m_21530_();
        level().m_7967_(loaded);
        // The loaded copy keeps refusing damage, so the immunity must come from its saved data.
        assertFalse(loaded.m_6469_(p.m_269291_().m_269075_(p), 10));
        ServerPlayer payer = Game.holding(Items.f_42417_);
        GameActions.useOnEntity(payer, InteractionHand.MAIN_HAND, loaded);
        assertTrue(payer.m_21205_().m_41619_());
        // Paying with the held item uses it up and heals 90, from 70 to 160.
        assertEquals(70 + 90, loaded.m_21223_(), 1e-4);
        assertTrue(loaded.m_6469_(level().m_269111_().m_269341_(), 10), "paying ends the immunity");

        kill(loaded);
        assertTrue(dropped(loaded, Items.f_42417_) >= 8 && dropped(loaded, Items.f_42616_) >= 6 && dropped(loaded, FEI_BA_FEN_QIAN.get()) >= 4);
        // Exactly one of the five charms drops.
        assertEquals(1, List.of(NILE_CROCODILE_CHARM, AFRICAN_ELEPHANT_CHARM, DE_LAI_WEN_CHARM, SANDWICH_CHARM, SHUNSHUN_WORKSHOP_CHARM).stream()
                .mapToInt(c -> dropped(loaded, c.get())).sum());
    }

    @Test
    void paidShiSiThrowsEveryTwentyTicks() {
        ServerPlayer p = toughPlayer();
        ShiSiDeLaiWenEntity shiSi = Game.spawn(SHI_SI_DE_LAI_WEN.get(), p, 10, 0);
        shiSi.m_21153_(70);
        GameActions.tick(1);
        // Health is set to 70 and paid at once, so the boss enters its paid state before throws
        // are counted.
        GameActions.useOnEntity(Game.holding(Items.f_42616_), InteractionHand.MAIN_HAND, shiSi);
        List<Integer> throwTicks = new java.util.ArrayList<>();
        for (int t = 0; t < 100; t++) {
            // The recorded sound count is taken before each tick, so only that tick's new sounds
            // are searched.
            int axes = level().sounds.size();
            GameActions.tick(1);
            // A throw is that sound at pitch 0.8 from Shi Si's exact x position, which keeps other
            // sources out.
            if (level().sounds.subList(axes, level().sounds.size()).stream().anyMatch(x -> x.sound() == SoundEvents.f_12520_ && x.pitch() == 0.8f && Math.abs(x.x() - shiSi.m_20185_()) < 1e-9)) throwTicks.add(t);
        }
        boolean twentyApart = false;
        // It is enough that some two throws in a row are 20 ticks apart, since the first throw can
        // come at any point in the window.
        for (int k = 1; k < throwTicks.size(); k++) twentyApart |= throwTicks.get(k) - throwTicks.get(k - 1) == 20;
        assertTrue(twentyApart, "throws " + throwTicks);
    }

    @Test
    void thrownAxesHurtSlowAndVanishOnHit() {
        ServerPlayer p = Game.player();
        Zombie thrower = Game.spawn(EntityType.f_20501_, p, 0, 3);
        thrower.m_21557_(true);
        Pig a = tough(Game.spawn(EntityType.f_20510_, p, 5, 3), true), b = tough(Game.spawn(EntityType.f_20510_, p, -5, 3), true);
        ThrownAxeProjectile axe = new ThrownAxeProjectile(level(), thrower);
        aim(axe, a);
        GiantThrownAxeProjectile giant = new GiantThrownAxeProjectile(level(), thrower);
        aim(giant, b);
        level().m_7967_(axe);
        level().m_7967_(giant);
        // The thrown axe refuses damage while it flies.
        assertFalse(axe.m_6469_(level().m_269111_().m_269341_(), 5));
        assertTrue(within(20, () -> axe.m_213877_() && giant.m_213877_()));
        // The normal axe takes 20 from 1000 and slows at amplifier 1; the giant takes 40, slows at
        // 2 and adds a second effect.
        assertEquals(980, a.m_21223_(), 1e-4);
        assertEquals(1, a.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(960, b.m_21223_(), 1e-4);
        assertEquals(2, b.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, b.m_21124_(MobEffects.f_19613_).m_19564_());
        // The thrower keeps its full 20 health.
        assertEquals(20, thrower.m_21223_(), "the thrower is never hit");
    }
}
