/*
 * Drives the Seven Shun ring and its related items through a booted server the way a wearer would.
 * Most tests log in a fresh player, equip the ring through ringed(), then use items, deal damage,
 * spawn mobs and advance ticks. Afterwards they check attributes, effects, drops, chat message
 * keys and tooltips. A curse is flipped either by doing its deed in game or directly through
 * reverse(). Several checks count outcomes of repeated random events and accept a range, so those
 * bounds set how tolerant each test is.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.loading.GameActions;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The Seven Shun ring: its gift, curses, reversals and blessings, as a wearer meets them. */
class RingTest {
    static {
        // Boots the mod before any test; boot does nothing more once a dist is loaded.
        Game.boot();
    }

    /**
     * The assertion fails the test at once if the curio equip is refused.
     */
    private static ServerPlayer ringed() {
        ServerPlayer p = Game.player();
        assertTrue(GameActions.equipCurio(p, new ItemStack(SEVEN_SHUN_RING.get())));
        return p;
    }

    /**
     * Reads the key of the newest chat message; it throws on an empty list or on a
     * non-MutableComponent, so callers rely on a message such as the login gift already being
     * sent.
     */
    private static String last(ServerPlayer p) { return ((MutableComponent) p.messages.get(p.messages.size() - 1)).key(); }

    /**
     * Sums stack sizes of matching ground items within 3 blocks.
     */
    private static int dropped(LivingEntity e, Item item) {
        return Game.dropped(e, item, 3);
    }

    /**
     * Flips a curse straight to its reversed state without the in-game deed.
     */
    private static void reverse(ServerPlayer p, int curse) { SevenShunRingItem.reverseCurse(p, curse); }

    @Test
    void firstLoginMigratesSyncsAndGivesTheRingOnce() {
        ServerPlayer p = Game.player();
        assertEquals(1, p.m_150109_().m_18947_(SEVEN_SHUN_RING.get()));
        assertEquals("message.shun_fei_delight.seven_shun_ring.gift", last(p));
        // Builds saved data whose ForgeData already holds a reversed curse 2 and the gifted flag,
        // so this login counts as a returning player.
        net.minecraft.nbt.CompoundTag saved = new net.minecraft.nbt.CompoundTag(), forgeData = new net.minecraft.nbt.CompoundTag();
        forgeData.m_128379_("seven_shun_reverse_2", true);
        forgeData.m_128379_("seven_shun_ring_gifted", true);
        saved.m_128365_("ForgeData", forgeData);
        var fresh = GameActions.login("Veteran", saved);
        assertTrue(SevenShunRingItem.persisted(fresh).m_128471_("seven_shun_reverse_2"));
        assertEquals(0, fresh.m_150109_().m_18947_(SEVEN_SHUN_RING.get()), "given once only");
        // Screen.shiftDown is static and is reset right after reading, because leaving it true
        // would alter every later tooltip in the run.
        Screen.shiftDown = true;
        List<String> lines = GameActions.tooltip(new ItemStack(SEVEN_SHUN_RING.get()), fresh).stream().map(Component::getString).toList();
        Screen.shiftDown = false;
        assertTrue(lines.contains("2. Reversed: Attackers suffer"), "the client cache holds the synced flags");
        assertTrue(lines.contains("1. -8 max health") && lines.contains("   To reverse: Use Hai Ke Si Fei Men Jing Cui"));
        assertTrue(lines.contains("Cursed: it cannot be taken off") && lines.contains("+18% movement and attack speed"));
        // Without Shift the tooltip shrinks to two lines.
        assertEquals(2, GameActions.tooltip(new ItemStack(SEVEN_SHUN_RING.get()), fresh).size(), "name and warning without Shift");
    }

    @Test
    void theRingIsACurseYouCannotRightClickOnOrTakeOffAndKeepOnDeath() {
        ServerPlayer p = Game.holding(SEVEN_SHUN_RING.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertFalse(p.m_21205_().m_41619_(), "no right-click equipping");
        // Equipping one ring split from the held stack succeeds, but a second ring is refused and
        // the worn one cannot be removed.
        assertTrue(GameActions.equipCurio(p, p.m_21205_().m_41620_(1)));
        assertFalse(GameActions.equipCurio(p, new ItemStack(SEVEN_SHUN_RING.get())), "one per player");
        assertFalse(GameActions.unequipCurio(p, SEVEN_SHUN_RING.get()));
        assertTrue(GameActions.equipCurio(p, new ItemStack(YUANQIE_SAI_ZHAO.get())));
        // 1000 damage kills the player, and respawn returns a new ServerPlayer that must still
        // wear the ring and show the kept Sai Zhao's value of 7.
        p.m_6469_(p.m_269291_().m_269341_(), 1000);
        ServerPlayer back = GameActions.respawn(p);
        assertTrue(SevenShunRingItem.isWearing(back));
        assertEquals(7, back.m_21133_(Attributes.f_22284_), 1e-6, "the kept Sai Zhao is equipped on the new player");
        back.m_143403_(GameType.CREATIVE);
        assertTrue(GameActions.unequipCurio(back, SEVEN_SHUN_RING.get()));
    }

    @Test
    void blessingsComeAndGoWithTheirConditions() {
        ServerPlayer p = ringed();
        GameActions.tick(1);
        // Both carry the +18% from the tooltip: 0.1 × 1.18 = 0.118 and 4 × 1.18 = 4.72.
        assertEquals(0.1 * 1.18, p.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(4 * 1.18, p.m_21133_(Attributes.f_22283_), 1e-6);
        assertEquals(12, p.m_21233_(), "curse 1");
        // Adds two curio slots so that the three items below fit beside the ring.
        CuriosApi.getSlotHelper().growSlotType("curio", 2, p);
        assertTrue(GameActions.equipCurio(p, new ItemStack(JIU_SHUN_SHU_HEADPIECE.get())));
        assertTrue(GameActions.equipCurio(p, new ItemStack(HONG_HU_ZHI_ZHI.get())));
        assertTrue(GameActions.equipCurio(p, new ItemStack(SANXIA_SQUARE_PHOTO.get())));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(DARK_SCYTHE_T4.get()));
        // Day time 14000, the held scythe and the three curios set the values checked next.
        // Afterwards the time returns to 0 and the hand is emptied to watch the values fall back.
        GameActions.overworld().setDayTime(14000);
        GameActions.tick(1);
        assertEquals(3, p.m_21133_(Attributes.f_22286_));
        assertEquals(1 + 8 + 15 + 4, p.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(4.5, p.m_21133_(ForgeMod.ENTITY_REACH.get()), 1e-9);
        // (4 − 1.8) × (1 + 0.18 + 1.0) = 2.2 × 2.18 = 4.796, so the 1.8 comes off before both
        // bonuses multiply.
        assertEquals((4 - 1.8) * (1 + 0.18 + 1.0), p.m_21133_(Attributes.f_22283_), 1e-6);
        GameActions.overworld().setDayTime(0);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        GameActions.tick(1);
        assertEquals(4 * 1.18, p.m_21133_(Attributes.f_22283_), 1e-6);
        assertEquals(3.0, p.m_21133_(ForgeMod.ENTITY_REACH.get()), 1e-9);
        // Fills the player's block and the one above it, first with mud, which must not give the
        // effect, and then with Blocks.f_49990_, which must.
        for (int dy = 0; dy < 2; dy++) p.m_9236_().m_46597_(p.m_20183_().m_6630_(dy), MUD_BLOCK.get().m_49966_());
        GameActions.tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19593_), "mud is no water");
        for (int dy = 0; dy < 2; dy++) p.m_9236_().m_46597_(p.m_20183_().m_6630_(dy), Blocks.f_49990_.m_49966_());
        GameActions.tick(1);
        assertTrue(p.m_21023_(MobEffects.f_19593_));
        assertFalse(GameActions.equipCurio(Game.player(), new ItemStack(SANXIA_SQUARE_PHOTO.get())), "special items need the ring");
    }

    @Test
    void firstCurseAndItsReversal() {
        ServerPlayer p = ringed();
        GameActions.tick(1);
        assertEquals(12, p.m_21223_());
        // Holds two of the item so that the second use can show the refusal while one remains.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(HAI_KE_SI_FEI_MEN_JING_CUI.get(), 2));
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.tick(1);
        assertEquals(28, p.m_21233_());
        assertEquals(20, p.m_21223_());
        assertEquals(1, p.m_21205_().m_41613_());
        // get(0) throws if no orb lies within 2 blocks; the first orb found must hold 200.
        assertEquals(200, p.m_9236_().m_6443_(ExperienceOrb.class, p.m_20191_().m_82400_(2), o -> true).get(0).m_20801_());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.reverse.already", last(p));
        // A ringless player gets the not_wearing key and keeps the item.
        ServerPlayer bare = Game.holding(FAN_LAO_TOU_TU_CENG.get());
        GameActions.useItem(bare, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.reverse.not_wearing", last(bare));
        assertEquals(1, bare.m_21205_().m_41613_());
    }

    @Test
    void secondCurseSlowsTheWearerUntilReversedThenPunishesAttackers() {
        ServerPlayer p = ringed();
        Zombie z = Game.spawn(EntityType.f_20501_, p, 1, 0);
        int slowed = 0;
        // Each of the 200 rounds removes the effect, zeroes f_19802_ and resets health to 20
        // before the hit, so every round starts alike and the player survives; the slowed count
        // measures the chance.
        for (int i = 0; i < 200; i++) {
            p.m_21195_(MobEffects.f_19597_);
            p.f_19802_ = 0;
            p.m_21153_(20);
            p.m_6469_(p.m_269291_().m_269333_(z), 1);
            if (p.m_21023_(MobEffects.f_19597_)) slowed++;
        }
        // Accepts 6 to 44 slowed rounds out of 200, roughly 3% to 22%.
        assertTrue(slowed > 5 && slowed < 45, "slowed " + slowed);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FAN_LAO_TOU_TU_CENG.get()));
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        p.f_19802_ = 0;
        p.m_6469_(p.m_269291_().m_269333_(z), 1);
        assertTrue(z.m_21023_(MobEffects.f_19597_) && z.m_21023_(MobEffects.f_19613_));
    }

    @Test
    void thirdCurseHurtsAtHalfHealthUntilFeiBaFallsThenShieldsFromMagic() {
        ServerPlayer p = ringed();
        GameActions.tick(1);
        // Health 5 is the half-health case, and after one tick the effect must last 200 ticks,
        // give or take 1.
        p.m_21153_(5);
        GameActions.tick(1);
        assertEquals(200, p.m_21124_(TUMMY_PAIN.get()).m_19557_(), 1);
        FeiBaEntity feiBa = Game.spawn(FEI_BA.get(), p, 3, 0);
        // Killing the FeiBa with the player as source reverses curse 3 at once, with no ticks
        // needed.
        feiBa.m_6469_(feiBa.m_269291_().m_269075_(p), 10000);
        assertTrue(SevenShunRingItem.isReversed(p, 3));
        p.m_21219_();
        p.f_19802_ = 0;
        p.m_6469_(p.m_269291_().m_269425_(), 2);
        assertEquals(5, p.m_21223_(), "magic cancelled at half health");
    }

    @Test
    void fourthCurseYiGanFromFoodReversedBySevenFeiMaFoods() {
        ServerPlayer p = ringed();
        int yiGan = 0;
        // 80 rounds of eating the same item, each on cleared effects, count how often YI_GAN
        // lands; 9 to 34 are accepted.
        for (int i = 0; i < 80; i++) {
            p.m_21219_();
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42410_));
            p.m_36324_().m_38705_(0);
            Game.consume(p);
            if (p.m_21023_(YI_GAN.get())) yiGan++;
        }
        assertTrue(yiGan > 8 && yiGan < 35, "yi gan " + yiGan);
        // The reversal must not happen before the seventh food, and each food's tooltip must show
        // the marker line.
        for (var food : List.of(COOKED_FEI_MA_ROU, FEI_MEN_STEW, FEI_MA_ODEN, SHUN_SHUN_PAOMIAN, FEI_BA_FEN_QIE, FEI_BANG_FAN_QIE, FEI_MA_LUAN_DUN)) {
            assertFalse(SevenShunRingItem.isReversed(p, 4));
            p.m_21219_(); // the foods' own effects (Yi Gan, tummy pain, levitation) could otherwise kill the cursed player
            p.m_21153_(p.m_21233_());
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(food.get()));
            p.m_36324_().m_38705_(0);
            Game.consume(p);
            assertTrue(GameActions.tooltip(new ItemStack(food.get()), p).stream().anyMatch(c -> c.getString().equals("Smells of Fei Ma")));
        }
        assertTrue(SevenShunRingItem.isReversed(p, 4));
    }

    @Test
    void fifthCurseWeakensStrikesUntilTwentyBurningUndeadThenStrengthens() {
        ServerPlayer p = ringed();
        Pig first = Game.spawn(EntityType.f_20510_, p, 1, 0), second = Game.spawn(EntityType.f_20510_, p, -1, 0);
        // The first pig loses 0.92 and the second 0.84, so each strike in a row takes off 0.08
        // more than the one before.
        GameActions.attack(p, first);
        GameActions.attack(p, second);
        assertEquals(10 - 0.92f, first.m_21223_(), 1e-5);
        assertEquals(10 - 0.84f, second.m_21223_(), 1e-5);
        for (int i = 0; i < 20; i++) {
            Zombie z = Game.spawn(EntityType.f_20501_, p, 2, 2);
            z.m_20254_(5);
            z.m_6469_(z.m_269291_().m_269075_(p), 1000);
        }
        assertTrue(SevenShunRingItem.isReversed(p, 5));
        // After 101 ticks a new strike deals 1.08, now 0.08 above 1 rather than below it.
        GameActions.tick(101);
        Pig third = Game.spawn(EntityType.f_20510_, p, 1, 1);
        GameActions.attack(p, third);
        assertEquals(10 - 1.08f, third.m_21223_(), 1e-5);
    }

    @Test
    void sixthCurseSendsGhostsUntilJueXingFeiMaFallsThenWraithsDefend() {
        ServerPlayer p = ringed();
        // Far from the x = n × 200 spots that Game gives other players, so the blocks and ghosts
        // here stay apart from theirs.
        p.m_6034_(-1000.5, 0, -1000.5);
        // Every column with an even x has a block on the ground, so a ghost's height tells its column apart.
        for (int dx = -10; dx <= 10; dx++)
            for (int dz = -10; dz <= 10; dz++)
                if (Math.floorMod(-1001 + dx, 2) == 0 && dx * dx + dz * dz > 9) p.m_9236_().m_46597_(new BlockPos(-1001 + dx, 0, -1001 + dz), Blocks.f_50069_.m_49966_());
        // Ticks one at a time, at most 9700 times, until the newest message is the ghost warning.
        for (int t = 0; t < 9700 && !"message.shun_fei_delight.seven_shun_ring.ghost".equals(last(p)); t++) GameActions.tick(1);
        List<FeiMaHorse> ghosts = p.m_9236_().m_6443_(FeiMaHorse.class, p.m_20191_().m_82400_(12), g -> g.getPersistentData().m_128471_("seven_shun_ghost"));
        assertEquals(8, ghosts.size());
        for (FeiMaHorse g : ghosts) {
            assertEquals(p, g.m_5448_());
            // A ghost on an even-x column must stand at y 1, on the placed block, and elsewhere at
            // y 0. The floor of x picks the column, and floorMod keeps negative coordinates even
            // or odd correctly.
            assertEquals(Math.floorMod((int) Math.floor(g.m_20185_()), 2) == 0 ? 1 : 0, g.m_20186_(), "on the surface of its column");
        }
        assertEquals("message.shun_fei_delight.seven_shun_ring.ghost", last(p));
        reverse(p, 6);
        Zombie z = Game.spawn(EntityType.f_20501_, p, 2, 0);
        p.f_19802_ = 0;
        p.m_6469_(p.m_269291_().m_269333_(z), 1);
        List<FeiMaWraithEntity> wraiths = p.m_9236_().m_6443_(FeiMaWraithEntity.class, p.m_20191_().m_82400_(8), w -> true);
        assertEquals(1, wraiths.size());
        p.f_19802_ = 0;
        p.m_6469_(p.m_269291_().m_269333_(z), 1);
        // The second hit comes right after the first, so no new wraith may appear.
        assertEquals(1, p.m_9236_().m_6443_(FeiMaWraithEntity.class, p.m_20191_().m_82400_(8), w -> true).size(), "400-tick cooldown");
    }

    @Test
    void seventhCurseDrawsMobArrowsUntilReversedThenMarksTargets() {
        ServerPlayer p = ringed();
        Zombie archer = Game.spawn(EntityType.f_20501_, p, 10, 0);
        // The zombie's arrow starts 8 along x and 3 along z from the player at eye height, moving
        // only in −x. Any negative z velocity after 8 ticks means it was turned toward the player.
        Arrow arrow = new Arrow(p.m_9236_(), archer);
        arrow.m_6034_(p.m_20185_() + 8, p.m_20188_(), p.m_20189_() + 3);
        arrow.m_20334_(-0.5, 0, 0);
        arrow.m_20242_(true);
        p.m_9236_().m_7967_(arrow);
        GameActions.tick(8);
        assertTrue(arrow.m_20184_().f_82481_ < 0, "turned toward the wearer");
        reverse(p, 7);
        Pig target = Game.spawn(EntityType.f_20510_, p, 0, 3);
        Arrow mine = new Arrow(p.m_9236_(), p);
        // The player's arrow starts 1 block short of the pig along z and moves +1 per tick, so 2
        // ticks reach it.
        mine.m_6034_(target.m_20185_(), target.m_20186_() + 0.4, target.m_20189_() - 1);
        mine.m_20334_(0, 0, 1);
        p.m_9236_().m_7967_(mine);
        GameActions.tick(2);
        assertTrue(target.m_21023_(MobEffects.f_19619_));
        assertFalse(p.m_9236_().m_6443_(EvokerFangs.class, target.m_20191_().m_82400_(1), f -> true).isEmpty());
    }

    @Test
    void ringGateRefusesWithTitleLightningAndSound() {
        ServerPlayer p = Game.holding(ETERNAL_WHITE_CONGEE.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals("message.shun_fei_delight.ring_gate.denied", last(p));
        // A denial records two entries in f_8906_.sent and places a lightning bolt within 1 block.
        assertEquals(2, p.f_8906_.sent.size());
        assertFalse(p.m_9236_().m_6443_(net.minecraft.world.entity.LightningBolt.class, p.m_20191_().m_82400_(1), b -> true).isEmpty());
        assertTrue(GameActions.tooltip(new ItemStack(ETERNAL_WHITE_CONGEE.get()), p).stream().anyMatch(c -> c.getString().equals("Can only be used with the Seven Shun Ring")));
    }

    @Test
    void killsOresAndHorsesRewardTheWearer() {
        ServerPlayer p = ringed();
        KaiYinEntity kaiYin = Game.spawn(KAI_YIN.get(), p, 3, 0);
        kaiYin.m_6469_(kaiYin.m_269291_().m_269075_(p), 100000);
        assertEquals(1, dropped(kaiYin, QIZUI_AOMAN.get()));
        FeiMaHorse ghost = Game.spawn(FEI_MA_HORSE.get(), p, -3, 0);
        ghost.getPersistentData().m_128379_("seven_shun_ghost", true);
        Villager5(p);
        int daBaiQu = 0, slices = 0;
        CuriosApi.getSlotHelper().growSlotType("curio", 1, p);
        assertTrue(GameActions.equipCurio(p, new ItemStack(JIU_SHUN_SHU_HEADPIECE.get())));
        // 400 kills, then DA_BAI_QU and CREATURE_SLICE item entities are counted, not their stack
        // sizes. 38% of 400 is 152, which falls inside the accepted 121 to 259.
        for (int i = 0; i < 400; i++) {
            Zombie z = Game.spawn(EntityType.f_20501_, p, 0, 5);
            z.m_6469_(z.m_269291_().m_269075_(p), 1000);
        }
        daBaiQu = p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(8), i -> i.m_32055_().m_150930_(DA_BAI_QU.get())).size();
        slices = p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(8), i -> i.m_32055_().m_150930_(CREATURE_SLICE.get())).size();
        assertTrue(daBaiQu > 120 && daBaiQu < 260, "8% own + 30% handler " + daBaiQu);
        assertTrue(slices > 15 && slices < 70, "slices " + slices);
        int ores = 0;
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BIXI_PICKAXE.get()));
        // Places and breaks the same block 300 times with the pickaxe, then accepts 16 to 59 ingot
        // item entities.
        for (int i = 0; i < 300; i++) {
            BlockPos at = Game.at(p, -3, 0, 3);
            p.m_9236_().m_46597_(at, HEI_BI_ORE.get().m_49966_());
            GameActions.breakBlock(p, at);
        }
        ores = p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(8), i -> i.m_32055_().m_150930_(HEI_BI_INGOT.get())).size();
        assertTrue(ores > 15 && ores < 60, "hei bi ingots " + ores);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, Game.spawn(EntityType.f_20457_, p, 2, -2));
        assertEquals(1, p.m_150109_().m_18947_(Items.f_42455_));
    }

    /**
     * Kills a level 5 LAO_TOU villager and expects one QIZUI_SELU on the ground near it.
     */
    private static void Villager5(ServerPlayer p) {
        var v = Game.spawn(EntityType.f_20492_, p, 0, -3);
        v.m_34375_(new net.minecraft.world.entity.npc.VillagerData(LAO_TOU.get(), 5));
        v.m_6469_(v.m_269291_().m_269075_(p), 1000);
        assertEquals(1, dropped(v, QIZUI_SELU.get()));
    }

    @Test
    void bedWithThePhotoSleepsAtOnceAndSetsTheRespawnPoint() {
        ServerPlayer p = ringed();
        assertTrue(GameActions.equipCurio(p, new ItemStack(SANXIA_SQUARE_PHOTO.get())));
        BlockPos bed = Game.at(p, 1, 0, 0);
        p.m_9236_().m_46597_(bed, Blocks.f_50028_.m_49966_());
        // Using the bed from its top face must put the player to sleep at once and make that bed
        // the respawn point.
        GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, bed, Direction.UP);
        assertTrue(p.m_5803_());
        assertEquals(bed, p.m_8961_());
    }

    @Test
    void specialItemsSurviveDeathAndComeBack() {
        ServerPlayer p = ringed();
        p.m_150109_().m_36054_(new ItemStack(ETERNAL_WHITE_CONGEE.get()));
        p.m_150109_().m_36054_(CreatureSliceItem.createSlice(EntityType.f_20510_));
        p.m_150109_().m_36054_(new ItemStack(Items.f_42416_));
        // After death the Items.f_42416_ stack drops as usual while the congee stays off the
        // ground, and both mod items return on the respawned player.
        p.m_6469_(p.m_269291_().m_269341_(), 1000);
        assertEquals(1, dropped(p, Items.f_42416_));
        assertEquals(0, dropped(p, ETERNAL_WHITE_CONGEE.get()));
        ServerPlayer back = GameActions.respawn(p);
        assertEquals(1, back.m_150109_().m_18947_(ETERNAL_WHITE_CONGEE.get()));
        assertEquals(1, back.m_150109_().m_18947_(CREATURE_SLICE.get()));
    }

    @Test
    void creatureSliceNamesAndRevivesItsCreature() {
        ItemStack slice = CreatureSliceItem.createSlice(EntityType.f_20510_);
        assertEquals("Creature Slice: entity.minecraft.pig", slice.m_41786_().getString());
        ServerPlayer p = ringed();
        p.m_21008_(InteractionHand.MAIN_HAND, slice);
        p.m_146926_(90);
        // Using the slice with m_146926_(90) set must spawn one pig within 2 blocks at y 0.3 and
        // use up the slice.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        List<Pig> pigs = p.m_9236_().m_6443_(Pig.class, p.m_20191_().m_82400_(2), x -> true);
        assertEquals(1, pigs.size());
        assertEquals(0.3, pigs.get(0).m_20186_(), 1e-6);
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void eternalCongeeFeedsBlessesAndNeverRunsOut() {
        ServerPlayer p = ringed();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ETERNAL_WHITE_CONGEE.get()));
        p.m_36324_().m_38705_(0);
        p.m_36324_().m_38717_(0);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        // 39 ticks leave the value at 0, and the fortieth completes the use.
        GameActions.tick(39);
        assertEquals(0, p.m_36324_().m_38702_());
        GameActions.tick(1);
        assertTrue(p.m_36324_().m_38702_() >= 6);
        assertEquals(2, p.m_21220_().stream().filter(e -> e.m_19557_() == 300).count());
        // The stack is not used up; a cooldown on the item is set instead.
        assertFalse(p.m_21205_().m_41619_());
        assertTrue(p.m_36335_().m_41519_(ETERNAL_WHITE_CONGEE.get()));
    }
}
