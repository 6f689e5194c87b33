/*
 * Drives each Curios accessory, charm and flag through a booted game as a player would. wearing
 * equips by right-click and checks the slot type, and lines reads a tooltip as plain strings. Each
 * test then uses GameActions to attack, tick, eat, break blocks, move or log in, and checks
 * health, effects, attributes, drops, explosions or the flight flag.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** Curios accessories, charms and flags, worn and used as in the game. */
class AccessoriesTest {
    static {
        // Runs before any test method, ahead of the first get() on the registry objects imported
        // from EvmeVelDelightMod.
        Game.boot();
    }

    /** Right-clicks the item so Curios puts it on, and checks it went into a slot of the type. */
    private static ServerPlayer wearing(String slot, Item... items) {
        ServerPlayer p = Game.player();
        // Each item goes onto the same player in turn, so passing several items checks that they
        // can be worn together.
        for (Item item : items) {
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            // An empty main hand after the use is taken to mean the item moved into a slot.
            assertTrue(p.m_21205_().m_41619_(), item + " went on");
            // The identifier must equal the slot type given. The get() calls fail the test
            // outright if there is no curios inventory or the item is not found in it.
            assertEquals(slot, CuriosApi.getCuriosInventory(p).resolve().get().findFirstCurio(s -> s.m_150930_(item)).get().slotContext().identifier());
        }
        return p;
    }

    /**
     * The tooltip is fetched with a null level and flattened to plain strings for counting and
     * matching.
     */
    private static List<String> lines(Item item) { return GameActions.tooltip(new ItemStack(item), null).stream().map(Component::getString).toList(); }

    @Test
    void rightClickPutsEachAccessoryInASlotOfItsType() {
        for (RegistryObject<Item> charm : List.of(NILE_CROCODILE_CHARM, AFRICAN_ELEPHANT_CHARM, DE_LAI_WEN_CHARM, SANDWICH_CHARM, SHUNSHUN_WORKSHOP_CHARM)) {
            wearing("charm", charm.get());
            // Every charm's tooltip has exactly three lines, while each curio below needs only two
            // or more.
            assertEquals(3, lines(charm.get()).size());
        }
        for (RegistryObject<Item> curio : List.of(OBS, PORTABLE_EMERGENCY_FEI_MEN, PORTABLE_FEI_BA_FLAG, FEI_BA_FEN_QUAN_MI_JI, JIAN_LAI)) {
            wearing("curio", curio.get());
            assertTrue(lines(curio.get()).size() >= 2);
        }
        // This is a fresh wearer of one charm, so a second charm must stay in the hand because the
        // charm type has one slot.
        ServerPlayer full = wearing("charm", SANDWICH_CHARM.get());
        full.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NILE_CROCODILE_CHARM.get()));
        GameActions.useItem(full, InteractionHand.MAIN_HAND);
        assertFalse(full.m_21205_().m_41619_(), "the one charm slot is taken");
    }

    @Test
    void nileCrocodileCharmBreathesAndBitesUnderWater() {
        ServerPlayer p = wearing("charm", NILE_CROCODILE_CHARM.get());
        // A pig has 10 health, so 9 left means a dry bite deals 1.
        Pig pig = Game.spawn(EntityType.f_20510_, p, 1, 0);
        GameActions.attack(p, pig);
        assertEquals(9, pig.m_21223_());
        // The player's block and the two above it, dy 0 to 2, are filled so the whole body stands
        // in the liquid.
        for (int dy = 0; dy < 3; dy++) p.m_9236_().m_46597_(p.m_20183_().m_6630_(dy), FEI_MEN_YE_BLOCK.get().m_49966_());
        GameActions.tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19608_), "Fei Men Ye is no water");
        for (int dy = 0; dy < 3; dy++) p.m_9236_().m_46597_(p.m_20183_().m_6630_(dy), Blocks.f_49990_.m_49966_());
        GameActions.tick(1);
        assertTrue(p.m_21023_(MobEffects.f_19608_));
        // Under real water the effect f_19593_ comes with amplifier 1.
        assertEquals(1, p.m_21124_(MobEffects.f_19593_).m_19564_());
        Pig wet = Game.spawn(EntityType.f_20510_, p, -1, 0);
        GameActions.attack(p, wet);
        // The health goes from 10 to 8, twice the dry bite of 1.
        assertEquals(8, wet.m_21223_(), "double damage under water");
    }

    @Test
    void africanElephantCharmAddsHealthAndHitsHarderFromTheGround() {
        ServerPlayer p = wearing("charm", AFRICAN_ELEPHANT_CHARM.get());
        // One tick lets the charm apply before max health is read: 20 base plus 20 makes 40.
        GameActions.tick(1);
        assertEquals(40, p.m_21233_());
        Pig pig = Game.spawn(EntityType.f_20510_, p, 1, 0);
        // The player is marked on the ground for the bonus hit. The pig goes from 10 to 8.5, a hit
        // of 1.5.
        p.m_6853_(true);
        GameActions.attack(p, pig);
        assertEquals(10 - 1.5f, pig.m_21223_(), 1e-4);
        // After removal and one more tick, the bonus health is gone and max health is back to 20.
        assertTrue(GameActions.unequipCurio(p, AFRICAN_ELEPHANT_CHARM.get()));
        GameActions.tick(1);
        assertEquals(20, p.m_21233_());
    }

    @Test
    void deLaiWenCharmThrowsAxesAtMobsHuntingTheWearer() {
        ServerPlayer p = wearing("charm", DE_LAI_WEN_CHARM.get());
        Zombie z = Game.spawn(EntityType.f_20501_, p, 0, 2.5);
        // The zombie targets the wearer, which is the case the test's name says the charm answers.
        z.m_6710_(p);
        z.m_21561_(true);
        z.m_21557_(true);
        GameActions.tick(25);
        // With 2 armour and a 20-damage hit, the armour reduction is max(2/5, 2 - 20/2) = 0.4
        // points out of 25. The zombie takes 20 x (1 - 0.016) = 19.68 and keeps 0.32 health.
        assertEquals(20 - 20 * (1 - 0.4f / 25), z.m_21223_(), 0.01f, "hit for 20 through 2 armour");
        assertEquals(1, z.m_21124_(MobEffects.f_19597_).m_19564_());
        // No ThrownAxeProjectile may remain within 20 blocks of the player's box after the 25
        // ticks.
        assertTrue(p.m_9236_().m_6443_(ThrownAxeProjectile.class, p.m_20191_().m_82400_(20), a -> true).isEmpty());
    }

    @Test
    void sandwichAndWorkshopCharmsDoubleAtHalfChance() {
        ServerPlayer p = wearing("charm", SANDWICH_CHARM.get());
        int extra = 0;
        // 200 meals with a half chance of a refund give about 100 extra, and the bounds of 60 to
        // 140 leave room for chance.
        for (int i = 0; i < 200; i++) {
            // With two in hand, eating one leaves 1 and a refund leaves 2, so the count minus 1 is
            // the refund.
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42583_, 2));
            p.m_36324_().m_38705_(0);
            Game.consume(p);
            extra += p.m_150109_().m_18947_(Items.f_42583_) - 1;
            // The inventory list is emptied so each round starts again from the two stacked in the
            // hand.
            p.m_150109_().f_35974_.clear();
        }
        assertTrue(extra > 60 && extra < 140, "refunds " + extra);
        ServerPlayer miner = wearing("charm", SHUNSHUN_WORKSHOP_CHARM.get());
        miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BIXI_PICKAXE.get()));
        for (int i = 0; i < 100; i++) { // an ore by its name, and one by the iron-ore tag, which drops raw iron
            BlockPos at = Game.at(miner, 2, 0, 0);
            miner.m_9236_().m_46597_(at, (i % 2 == 0 ? HEI_BI_ORE.get() : Blocks.f_49996_).m_49966_());
            GameActions.breakBlock(miner, at);
        }
        // Each 50 blocks drop 50 items by themselves, and a half chance of doubling adds about 25.
        // Both counts should land near 75, inside 58 to 92.
        int ores = Game.dropped(miner, HEI_BI_ORE_ITEM.get(), 4), raw = Game.dropped(miner, Items.f_151050_, 4);
        assertTrue(ores > 58 && ores < 92 && raw > 58 && raw < 92, ores + " ores and " + raw + " raw iron from 50 blocks each");
        miner.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        for (int i = 0; i < 40; i++) { // by hand, then with the pickaxe in creative
            // From round 20 the miner is in creative and holds the pickaxe again, while the first
            // 20 rounds break by bare hand.
            if (i == 20) { miner.m_143403_(net.minecraft.world.level.GameType.CREATIVE); miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BIXI_PICKAXE.get())); }
            BlockPos at = Game.at(miner, 2, 0, 0);
            miner.m_9236_().m_46597_(at, Blocks.f_49996_.m_49966_());
            GameActions.breakBlock(miner, at);
        }
        assertEquals(raw, Game.dropped(miner, Items.f_151050_, 4), "no bonus where the break itself drops nothing");
    }

    @Test
    void obsMakesHostileMobsGlow() {
        ServerPlayer p = wearing("curio", OBS.get());
        // The zombie is farther away than the pig, so distance alone cannot explain the pig
        // getting nothing.
        Zombie z = Game.spawn(EntityType.f_20501_, p, 20, 0);
        Pig pig = Game.spawn(EntityType.f_20510_, p, 5, 0);
        GameActions.tick(20);
        // The effect f_19619_ on the zombie must last 60 ticks, give or take 20.
        assertEquals(60, z.m_21124_(MobEffects.f_19619_).m_19557_(), 20);
        assertFalse(pig.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void saiZhaoAddsItsTierArmourOneAtATimeAndSpeedsEating() {
        ServerPlayer p = wearing("curio", GOLD_SAI_ZHAO.get());
        // The gold Sai Zhao alone adds 2.5 to the attribute f_22284_.
        assertEquals(2.5, p.m_21133_(Attributes.f_22284_), 1e-6);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(IRON_SAI_ZHAO.get()));
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        // A second Sai Zhao of another tier stays in the hand.
        assertFalse(p.m_21205_().m_41619_(), "only one Sai Zhao");
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42583_, 5));
        for (int i = 4; i >= 0; i--) { // rotten flesh gives Hunger at 80%
            p.m_36324_().m_38705_(0);
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            // 32 less 30 percent is 22.4, and each meal gets 22 ticks to finish and lower the
            // count by one.
            GameActions.tick(22);
            assertEquals(i, p.m_21205_().m_41613_(), "32 ticks less 30%");
            assertFalse(p.m_21023_(MobEffects.f_19612_), "gold clears the hunger of rotten flesh");
        }
        assertTrue(GameActions.unequipCurio(p, GOLD_SAI_ZHAO.get()));
        assertEquals(0, p.m_21133_(Attributes.f_22284_), 1e-6);
        assertTrue(lines(BIXI_SAI_ZHAO.get()).containsAll(List.of("+6.0 armor", "Eating takes 60% less time", "Eating heals 1")));
    }

    @Test
    void yuanQieRefillsFoodAndLetsSaturationTakeTheHit() {
        ServerPlayer p = Game.player();
        // These are equipped directly rather than by right-click. Together the ring and the Yuan
        // Qie Sai Zhao come to 7 on the same attribute.
        assertTrue(GameActions.equipCurio(p, new ItemStack(SEVEN_SHUN_RING.get())));
        assertTrue(GameActions.equipCurio(p, new ItemStack(YUANQIE_SAI_ZHAO.get())));
        assertEquals(7, p.m_21133_(Attributes.f_22284_), 1e-6);
        // Ticks on until the overworld's m_46467_ reads 6000, whatever it read before.
        GameActions.tick(6000 - (int) GameActions.overworld().m_46467_());
        p.m_36324_().m_38705_(0);
        GameActions.tick(1);
        assertEquals(20, p.m_36324_().m_38702_());
        p.m_36324_().m_38705_(0);
        GameActions.tick(1);
        // The second emptying comes one tick after the refill and gets no refill of its own.
        assertEquals(0, p.m_36324_().m_38702_(), "6000-tick cooldown");
        // With 3 saturation, a hit of 5 empties the saturation and takes only 5 - 3 = 2 health.
        p.m_36324_().m_38717_(3);
        float hp = p.m_21223_();
        p.m_6469_(p.m_269291_().m_269425_(), 5);
        assertEquals(0, p.m_36324_().m_38722_());
        assertEquals(hp - 2, p.m_21223_(), 1e-4);
    }

    @Test
    void portableFlagLetsTheWearerFlyAndWears() {
        ServerPlayer p = wearing("curio", PORTABLE_FEI_BA_FLAG.get());
        // One tick after equipping, f_35936_ is set and has_portable_flag is recorded in the
        // player's persistent data.
        GameActions.tick(1);
        assertTrue(p.m_150110_().f_35936_);
        assertTrue(p.getPersistentData().m_128471_("has_portable_flag"));
        for (int i = 0; i < 40; i++) {
            GameActions.tick(1);
            assertTrue(p.m_150110_().f_35936_, "wear is no unequip");
        }
        ItemStack flag = CuriosApi.getCuriosInventory(p).resolve().get().findFirstCurio(s -> s.m_150930_(PORTABLE_FEI_BA_FLAG.get())).get().stack();
        // After 41 ticks worn, the flag's damage is 2 give or take 1.
        assertEquals(2, flag.m_41773_(), 1);
        // Set one short of breaking, the flag must stop granting flight within 21 more ticks.
        flag.m_41721_(flag.m_41776_() - 1);
        GameActions.tick(21);
        assertFalse(p.m_150110_().f_35936_, "an exhausted flag grants nothing");
        flag.m_41721_(0);
        // With the damage reset, Items.f_42714_ must be accepted for repairing the flag.
        assertTrue(flag.m_41720_().m_6832_(flag, new ItemStack(Items.f_42714_)));
        assertTrue(GameActions.unequipCurio(p, PORTABLE_FEI_BA_FLAG.get()));
        assertFalse(p.m_150110_().f_35936_);
        assertFalse(p.getPersistentData().m_128471_("has_portable_flag"));
    }

    @Test
    void feiBaFlagPlacesAPatternedBannerThatLetsPlayersNearbyFly() {
        ServerPlayer p = Game.holding(FEI_BA_FLAG.get());
        // Yaw -90 gives banner rotation (180 - 90) x 16 / 360 = 4.
        p.m_146922_(-90);
        BlockPos ground = Game.at(p, 3, -1, 0);
        // Used on the top face of the block three ahead and one down, so the banner stands on top
        // of it.
        GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, ground, Direction.UP);
        var banner = p.m_9236_().m_8055_(ground.m_7494_());
        assertEquals(4, banner.m_61143_(BannerBlock.f_49007_), "yaw -90 is rotation 4, facing the player");
        assertEquals("fei_ba", ((BannerBlockEntity) p.m_9236_().m_7702_(ground.m_7494_())).patterns().m_128728_(0).m_128461_("Pattern"));
        assertTrue(p.m_21205_().m_41619_());
        GameActions.tick(20);
        assertTrue(p.m_150110_().f_35936_);
        // Setting the last two coordinates to 0 and 300 takes the player far enough for the
        // banner's chunk to unload. Flight must hold once the player is set back.
        p.m_6034_(p.m_20185_(), 0, 300); // its chunk unloads
        GameActions.tick(20);
        p.m_6034_(p.m_20185_(), 0, 0);
        GameActions.tick(20);
        assertTrue(p.m_150110_().f_35936_, "the flag still stands");
        // Sent to the Nether at the same x, the player has no flag there and loses flight. Back in
        // the overworld, flight returns.
        p.m_8999_(p.f_8924_.m_129880_(net.minecraft.world.level.Level.f_46429_), p.m_20185_(), 0, 0, 0, 0);
        GameActions.tick(20);
        assertFalse(p.m_150110_().f_35936_, "no flag there in the Nether");
        p.m_8999_(GameActions.overworld(), p.m_20185_(), 0, 0, 0, 0);
        GameActions.tick(20);
        assertTrue(p.m_150110_().f_35936_, "back by the flag");
        GameActions.breakBlock(p, ground.m_7494_());
        GameActions.tick(20);
        assertFalse(p.m_150110_().f_35936_);

        ServerPlayer q = Game.holding(FEI_BA_FLAG.get());
        // A block is set two ahead and two up, and using the flag on its DOWN face must give FAIL.
        BlockPos above = Game.at(q, 2, 2, 0);
        q.m_9236_().m_46597_(above, Blocks.f_50069_.m_49966_());
        assertEquals(net.minecraft.world.InteractionResult.FAIL, q.m_21205_().m_41661_(new net.minecraft.world.item.context.UseOnContext(q, InteractionHand.MAIN_HAND,
                new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.m_82512_(above), Direction.DOWN, above, false))));
    }

    @Test
    void emergencyFeiMenCancelsALethalHitThenBlastsTheMobsAround() {
        ServerPlayer p = wearing("curio", PORTABLE_EMERGENCY_FEI_MEN.get());
        Zombie z = Game.spawn(EntityType.f_20501_, p, 3, 0);
        z.m_21557_(true);
        // A 100-damage hit from the zombie is lethal. Yet health stays at 20, f_19606_ comes with
        // amplifier 9, and the accessory goes on cooldown.
        p.m_6469_(p.m_269291_().m_269333_(z), 100);
        assertEquals(20, p.m_21223_());
        assertEquals(9, p.m_21124_(MobEffects.f_19606_).m_19564_());
        assertTrue(p.m_36335_().m_41519_(PORTABLE_EMERGENCY_FEI_MEN.get()));
        // 3 seconds is 60 ticks, so after 59 the zombie is untouched. Two more ticks and it has
        // lost more than 8 x 0.9 = 7.2 health.
        GameActions.tick(59);
        assertEquals(20, z.m_21223_(), "the blast comes after 3 s");
        GameActions.tick(2);
        assertTrue(z.m_21223_() < 20 - 8 * 0.9f);
        // The blast is an explosion of radius 4 credited to the wearer.
        assertTrue(p.m_9236_().explosions.stream().anyMatch(e -> e.m_252906_() == p && e.radius() == 4));
    }

    @Test
    void feiBaFenQuanMiJiBurnsVictimsAndBlowsUpKills() {
        ServerPlayer p = wearing("curio", FEI_BA_FEN_QUAN_MI_JI.get());
        Pig pig = Game.spawn(EntityType.f_20510_, p, 1, 0);
        GameActions.attack(p, pig);
        // A single hit puts 100 on the pig's m_20094_.
        assertEquals(100, pig.m_20094_());
        // A 100-damage kill credited to the player must leave a radius-2 explosion from the
        // player.
        pig.m_6469_(pig.m_269291_().m_269075_(p), 100);
        assertTrue(p.m_9236_().explosions.stream().anyMatch(e -> e.m_252906_() == p && e.radius() == 2));
    }

    @Test
    void feiMenExpandersGrowTheCurioSlotsAtLogin() {
        // The game is booted again before a player is built from saved data.
        Game.boot();
        // The saved data holds one stack of two expanders in inventory slot 0.
        CompoundTag carried = new ItemStack(FEI_MEN_EXPANDER.get(), 2).m_41739_(new CompoundTag()), saved = new CompoundTag();
        carried.m_128344_("Slot", (byte) 0);
        ListTag inventory = new ListTag();
        inventory.add(carried);
        saved.m_128365_("Inventory", inventory);
        ServerPlayer p = GameActions.login("Carrier", saved);
        // One base curio slot plus one per expander gives 1 + 2 = 3.
        assertEquals(3, CuriosApi.getCuriosInventory(p).resolve().get().getCurios().get("curio").getSlots());
        // Two more logout and login rounds must not add the expanders again, which would give 5
        // and then 7.
        for (int i = 0; i < 2; i++) p = GameActions.login("Carrier", GameActions.logout(p));
        assertEquals(3, CuriosApi.getCuriosInventory(p).resolve().get().getCurios().get("curio").getSlots(), "the same two extra slots after logging in again");
    }
}
