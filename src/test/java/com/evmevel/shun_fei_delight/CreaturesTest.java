/*
 * Spawns the mod's creatures in a booted game and drives them with ticks, item use, attacks and
 * kills, then checks their attributes, conversions, taming, drops and chat messages. Small helpers
 * find nearby entities of a class, count drops and land a lethal hit from a player. Most tests
 * take a fresh player from Game, and many freeze mobs so that only the behaviour under test moves
 * them. Game.boot runs once, before any test in the class.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** The mod's creatures: spawning, living, converting, taming and dying, as in the game. */
class CreaturesTest {
    static {
        Game.boot();
    }

    /**
     * Finds every entity of the given class within r blocks around the player's bounding box; the
     * e -> true filter keeps them all.
     */
    private static <T extends Entity> List<T> near(ServerPlayer p, Class<T> type, double r) { return p.m_9236_().m_6443_(type, p.m_20191_().m_82400_(r), e -> true); }

    private static int dropped(Entity e, Item item) {
        return Game.dropped(e, item, 2);
    }

    /**
     * Deals 10000 damage from a source tied to the attacking player, so that kill-triggered
     * behaviour credits that player.
     */
    private static void kill(LivingEntity e, ServerPlayer by) { e.m_6469_(e.m_269291_().m_269075_(by), 10000); }

    @Test
    void spawnEggsSpawnTheirCreatureWithItsAttributes() {
        // The bg and spots values are the egg's two colours, read at index 0 and index 1; health
        // is the creature's expected maximum health.
        record E(RegistryObject<Item> egg, RegistryObject<? extends EntityType<?>> type, int bg, int spots, double health) {}
        for (E e : List.of(new E(FEI_GE_SPAWN_EGG, FEI_GE, 0x8B4513, 0xD2691E, 10), new E(JIU_SHUN_SHU_SPAWN_EGG, JIU_SHUN_SHU, 0x8B4513, 0xD2691E, 10),
                new E(KUAI_SANG_TI_SPAWN_EGG, KUAI_SANG_TI, 0x2F1B0E, 0x5C3A21, 30), new E(SHIBA_LION_SPAWN_EGG, SHIBA_LION, 0xFF6600, 0xFFFF00, 80),
                new E(SHI_SI_DE_LAI_WEN_SPAWN_EGG, SHI_SI_DE_LAI_WEN, 0xAA0000, 0xFF4444, 300))) {
            ForgeSpawnEggItem egg = (ForgeSpawnEggItem) e.egg.get();
            assertEquals(e.bg, egg.m_43211_(0));
            assertEquals(e.spots, egg.m_43211_(1));
            // A fresh holding player is used for each egg, so the empty-hand check below reflects
            // only this egg's use.
            ServerPlayer p = Game.holding(egg);
            GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, Game.at(p, 3, -1, 0), Direction.UP);
            // Filtering by type keeps creatures left from earlier iterations out of the count.
            List<LivingEntity> spawned = p.m_9236_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(5), x -> x.m_6095_() == e.type.get());
            assertEquals(1, spawned.size(), e.egg.getId().toString());
            assertEquals(e.health, spawned.get(0).m_21233_());
            // The egg is used up by spawning.
            assertTrue(p.m_21205_().m_41619_());
        }
    }

    @Test
    void feiGeLivesAndDiesAsAPig() {
        ServerPlayer p = Game.player();
        for (EntityType<? extends Pig> type : List.of(FEI_GE.get(), AO_DE_SAI_FEI_GE.get())) {
            Pig pig = Game.spawn(type, p, 2, 0);
            // Movement speed matches a vanilla pig's 0.25.
            assertEquals(0.25, pig.m_21133_(Attributes.f_22279_));
            GameActions.tick(20);
            assertTrue(pig.m_6084_());
            kill(pig, p);
            assertTrue(pig.m_213877_());
        }
    }

    @Test
    void yiGanFeiGeVomitsKeepsItsYiGanAndDropsMore() {
        ServerPlayer p = Game.player();
        YiGanFeiGeEntity sick = Game.spawn(YI_GAN_FEI_GE.get(), p, 3, 0);
        sick.m_21557_(true);
        // One tick is enough for the YI_GAN effect to be applied, and its duration is expected to
        // stand at 200.
        GameActions.tick(1);
        assertEquals(200, sick.m_21124_(YI_GAN.get()).m_19557_());
        // The 1300-tick wait gives time for at least one SHUN_FEI_OU_TU_WU drop.
        GameActions.tick(1300);
        assertTrue(dropped(sick, SHUN_FEI_OU_TU_WU.get()) >= 1);
        kill(sick, p);
        int rotten = dropped(sick, Items.f_42583_);
        // The kill drop is random, so only the range from 1 to 3 is checked.
        assertTrue(rotten >= 1 && rotten <= 3, "rotten " + rotten);
    }

    @Test
    void crudeInjectionInfectsAFeiGeAndDosesOtherMobs() {
        ServerPlayer p = Game.holding(CRUDE_YI_GAN_INJECTION.get());
        FeiGeEntity feiGe = Game.spawn(FEI_GE.get(), p, 2, 0);
        // A distinctive yaw and health are set so that they can be seen carrying over to the
        // converted entity.
        feiGe.m_146922_(45);
        feiGe.m_21153_(7);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, feiGe);
        assertTrue(feiGe.m_213877_());
        YiGanFeiGeEntity sick = near(p, YiGanFeiGeEntity.class, 4).get(0);
        assertEquals(feiGe.m_20182_(), sick.m_20182_());
        assertEquals(45, sick.m_146908_());
        assertEquals(7, sick.m_21223_());
        assertTrue(p.m_21205_().m_41619_());
        // A new holding player supplies a fresh injection, because the first one is used up.
        ServerPlayer q = Game.holding(CRUDE_YI_GAN_INJECTION.get());
        Pig pig = Game.spawn(EntityType.f_20510_, q, 2, 0);
        GameActions.useOnEntity(q, InteractionHand.MAIN_HAND, pig);
        // On a mob that is not a FEI_GE, the injection applies YI_GAN for 1200 ticks instead of
        // converting it.
        assertEquals(1200, pig.m_21124_(YI_GAN.get()).m_19557_());
    }

    @Test
    void concentratedFeiRuCuresFeiGeAndTheDrinker() {
        ServerPlayer p = Game.holding(CONCENTRATED_FEI_RU.get());
        YiGanFeiGeEntity sick = Game.spawn(YI_GAN_FEI_GE.get(), p, 2, 0);
        sick.m_21153_(3);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, sick);
        FeiGeEntity cured = near(p, FeiGeEntity.class, 4).get(0);
        // Curing converts the YI_GAN_FEI_GE back to a FEI_GE at full health, even though it had
        // only 3 health before.
        assertEquals(cured.m_21233_(), cured.m_21223_());
        assertTrue(p.m_21205_().m_41619_());

        ServerPlayer q = Game.holding(CONCENTRATED_FEI_RU.get());
        q.m_7292_(new MobEffectInstance(YI_GAN.get(), 600));
        q.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600));
        q.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600));
        q.m_21153_(8); // enough to outlast two Yi Gan coughs and the poison while drinking
        GameActions.useItem(q, InteractionHand.MAIN_HAND);
        // Waits the 32 ticks the drink takes before its effects are checked.
        GameActions.tick(32);
        assertFalse(q.m_21023_(YI_GAN.get()) || q.m_21023_(MobEffects.f_19614_) || q.m_21023_(MobEffects.f_19610_), "harmful effects cleared");
        assertEquals(5, q.m_21124_(MobEffects.f_19605_).m_19564_());
        assertEquals(3, q.m_21124_(MobEffects.f_19606_).m_19564_());
        assertTrue(q.m_21023_(MobEffects.f_19607_) && q.m_21023_(MobEffects.f_19617_));
        assertEquals(20, q.m_21223_());
    }

    @Test
    void corpseVialConvertsWhatItHitsAndPoisonsAround() {
        ServerPlayer p = Game.player();
        Villager villager = Game.spawn(EntityType.f_20492_, p, 0, 2);
        villager.m_34375_(new VillagerData(LAO_TOU.get(), 3));
        Pig pig = Game.spawn(EntityType.f_20510_, p, 6, 0);
        var horse = Game.spawn(EntityType.f_20457_, p, -6, 0);
        for (LivingEntity target : List.of(villager, pig, horse)) {
            YiGanVialProjectile vial = new YiGanVialProjectile(p.m_9236_(), p);
            // Each vial starts 1.2 blocks behind its target on z, half a block above the target's
            // feet, and moves +1 per tick on z, so the two ticks that follow are enough for it to
            // arrive. The targets are 6 blocks apart, so each vial meets only its own target.
            vial.m_6034_(target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_() - 1.2);
            vial.m_20334_(0, 0, 1);
            p.m_9236_().m_7967_(vial);
            GameActions.tick(2);
        }
        ZombieVillager zv = near(p, ZombieVillager.class, 8).get(0);
        // The converted villager keeps the LAO_TOU profession and its level of 3.
        assertEquals(LAO_TOU.get(), zv.m_7141_().m_35571_());
        assertEquals(3, zv.m_7141_().m_35576_());
        assertEquals(1, near(p, ZombifiedPiglin.class, 10).size());
        assertEquals(1, near(p, SkeletonHorse.class, 10).size());
        assertTrue(p.m_21124_(YI_GAN.get()) == null, "the thrower is spared");
        // More than 2390 ticks of YI_GAN are left on the converted mob a few ticks after the
        // throws.
        assertTrue(zv.m_21124_(YI_GAN.get()).m_19557_() > 2390);
    }

    @Test
    void jiuShunShuDropsSlicesTamesOnOdenAndDropsMore() {
        ServerPlayer p = Game.player();
        JiuShunShuEntity rabbit = Game.spawn(JIU_SHUN_SHU.get(), p, 2, 0);
        rabbit.m_21557_(true);
        // No slice has dropped by tick 5999.
        GameActions.tick(5999);
        assertEquals(0, dropped(rabbit, SHUN_FEI_SLICE.get()));
        // This brings the total to 11999 ticks, in which exactly one slice is expected.
        GameActions.tick(6000);
        assertEquals(1, dropped(rabbit, SHUN_FEI_SLICE.get()), "one slice within 6000 to 11999 ticks");
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FEI_MA_ODEN.get(), 64));
        // Taming can take several tries, so the loop feeds oden up to 30 times and stops as soon
        // as the rabbit is tame.
        for (int i = 0; i < 30 && !rabbit.isTame(); i++) GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, rabbit);
        assertTrue(rabbit.isTame());
        assertEquals(p.m_20148_(), rabbit.getOwnerUUID());
        JiuShunShuEntity wild = Game.spawn(JIU_SHUN_SHU.get(), p, 2, 0);
        GameActions.tick(1);
        assertFalse(wild.m_213877_());
        // Moves the player to z = 130 while keeping x and y, to leave no player within 128 blocks
        // of the wild rabbit.
        p.m_6034_(p.m_20185_(), p.m_20186_(), 130);
        GameActions.tick(1);
        assertTrue(wild.m_213877_(), "a wild one goes with no player within 128 blocks");
        assertFalse(rabbit.m_213877_(), "a tamed one stays");
        CompoundTag tag = new CompoundTag();
        rabbit.m_20223_(tag);
        // The owner is saved as the UUID's string form under the OwnerUUID key.
        assertEquals(p.m_20148_().toString(), tag.m_128461_("OwnerUUID"));
        kill(rabbit, p);
        assertEquals(1, dropped(rabbit, Items.f_42697_));
    }

    @Test
    void kuaiSangTiWearsBlackTamesOnCoinsHealsAndSits() {
        ServerPlayer p = Game.player();
        KuaiSangTiEntity z = Game.spawn(KUAI_SANG_TI.get(), p, 2, 0);
        // The chestplate is expected to be dyed 0x1E1E1E.
        assertEquals(0x1E1E1E, ((net.minecraft.world.item.DyeableLeatherItem) Items.f_42408_).m_41121_(z.m_6844_(EquipmentSlot.CHEST)));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FEI_BA_FEN_QIAN.get(), 64));
        for (int i = 0; i < 30 && !z.isTame(); i++) GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, z);
        assertTrue(z.isTame());
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound() == HEI_GE_MEN_GAN_FEI_MA.get()));
        z.m_21153_(10);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FEI_MA_ROU.get()));
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, z);
        // Feeding FEI_MA_ROU heals 8, taking the mob from 10 to 18 health.
        assertEquals(18, z.m_21223_());
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Using an empty hand on the tamed mob makes it sit.
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, z);
        assertTrue(z.isSitting());
        kill(z, p);
        int coins = dropped(z, FEI_BA_FEN_QIAN.get());
        assertTrue(coins >= 1 && coins <= 3);
    }

    @Test
    void shibaLionTamesOnATearGrowsWithAffinityAndIgnoresItsOwner() {
        ServerPlayer p = Game.player();
        ShibaLionEntity lion = Game.spawn(SHIBA_LION.get(), p, 2, 0);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OCEAN_TEAR.get(), 64));
        // A single tear tames the lion, and its affinity starts at 0.
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        assertTrue(lion.m_21824_());
        assertEquals(0, lion.getAffinity());
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        // Each tear after taming adds 100, so two tears bring affinity to 200, which goes with a
        // maximum health of 130.
        assertEquals(200, lion.getAffinity());
        assertEquals(130, lion.m_21233_());
        assertEquals(130, lion.m_21223_());
        // 200 plus 12 × 100 would be 1400, yet 1000 is expected, so affinity stops at 1000.
        for (int i = 0; i < 12; i++) GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        assertEquals(1000, lion.getAffinity());
        assertEquals(30, lion.m_21133_(Attributes.f_22281_));
        // A hit from its owner is refused.
        assertFalse(lion.m_6469_(lion.m_269291_().m_269075_(p), 5));
        lion.m_21153_(100);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42485_));
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        // The vanilla item heals 4, taking the lion from 100 to 104 health.
        assertEquals(104, lion.m_21223_());
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        p.m_20260_(true);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        p.m_20260_(false);
        // The affinity message is sixth from the end, so five more lines are expected to follow
        // it.
        assertEquals("message.shun_fei_delight.shiba_affinity", ((MutableComponent) p.messages.get(p.messages.size() - 6)).key());
        CompoundTag tag = new CompoundTag();
        lion.m_20223_(tag);
        ShibaLionEntity loaded = (ShibaLionEntity) EntityType.m_20645_(tag, p.m_9236_(), e -> e);
        assertEquals(1000, loaded.getAffinity());
    }

    @Test
    void onlyATamedLionHuntsMonstersAndNeverACreeper() {
        for (boolean tamed : new boolean[] {false, true}) {
            ServerPlayer p = Game.player();
            ShibaLionEntity lion = Game.spawn(SHIBA_LION.get(), p, 0, 2);
            // With movement speed at 0 the lion stays in place, so its target comes only from its
            // choice.
            lion.m_21051_(Attributes.f_22279_).m_22100_(0);
            if (tamed) lion.m_21828_(p);
            LivingEntity creeper = Game.spawn(EntityType.f_20558_, p, 3, 2), zombie = Game.spawn(EntityType.f_20501_, p, 6, 2), pig = Game.spawn(EntityType.f_20510_, p, 0, 12);
            for (LivingEntity e : List.of(creeper, zombie, pig)) ((net.minecraft.world.entity.Mob) e).m_21557_(true);
            GameActions.tick(100);
            // The creeper stands nearer than the zombie, yet the tamed lion is expected to target
            // the zombie; the wild lion is expected to target only the pig.
            assertEquals(tamed ? zombie : pig, lion.m_5448_(), tamed ? "tamed: the nearest" : "wild: pigs only");
        }
    }

    @Test
    void warRoarHurtsWhatIsAroundButNeverTheOwnerOrAnotherLion() {
        ServerPlayer p = Game.player();
        ShibaLionEntity lion = Game.spawn(SHIBA_LION.get(), p, 1, 0), other = Game.spawn(SHIBA_LION.get(), p, 1, 1);
        lion.m_21051_(Attributes.f_22279_).m_22100_(0);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OCEAN_TEAR.get(), 5));
        // The first tear tames the lion and the next four add 100 each, giving 400.
        for (int i = 0; i < 5; i++) GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, lion);
        assertEquals(400, lion.getAffinity());
        List<Villager> around = List.of(Game.spawn(EntityType.f_20492_, p, 3, 0), Game.spawn(EntityType.f_20492_, p, 1, -2));
        around.forEach(v -> v.m_21557_(true));
        // Ticks one at a time until the first villager is hurt, up to 3000 ticks; at the 1-in-100
        // chance named below, that limit leaves a large margin.
        for (int i = 0; i < 3000 && around.get(0).m_21223_() == 20; i++) GameActions.tick(1);
        assertTrue(around.get(0).m_21223_() < 20, "a roar within 3000 ticks at 1 in 100");
        assertEquals(20, p.m_21223_());
        // The other lion, which stands within the roar's reach, keeps its full health.
        assertEquals(other.m_21233_(), other.m_21223_());
    }

    @Test
    void tenthFeiGeKillBringsALionAndFifthAxeKillTheBoss() {
        ServerPlayer p = Game.player();
        // Each FEI_GE is spawned and killed at once, for ten kills credited to the player.
        for (int i = 0; i < 10; i++) kill(Game.spawn(FEI_GE.get(), p, 1, 0), p);
        assertEquals(1, near(p, ShibaLionEntity.class, 3).size());
        assertEquals("message.shun_fei_delight.shiba_spawned", ((MutableComponent) p.messages.get(p.messages.size() - 1)).key());

        ServerPlayer axe = Game.holding(Items.f_42386_);
        for (int i = 1; i <= 4; i++) {
            // Odd counts spawn a FEI_GE and even counts a YI_GAN_FEI_GE, so both kinds count
            // toward the kill tally.
            Pig target = i % 2 == 0 ? Game.spawn(YI_GAN_FEI_GE.get(), axe, 1, 0) : Game.spawn(FEI_GE.get(), axe, 1, 0);
            // The attack comes first so that the kill counts as made with the held item; the 1000
            // damage then finishes the target.
            GameActions.attack(axe, target);
            target.m_6469_(target.m_269291_().m_269075_(axe), 1000);
            // Each kill from 1 to 4 sends its own numbered message key.
            assertEquals("message.shun_fei_delight.shisi_kill_" + i, ((MutableComponent) axe.messages.get(axe.messages.size() - 1)).key());
        }
        assertTrue(near(axe, ShiSiDeLaiWenEntity.class, 8).isEmpty());
        kill(Game.spawn(FEI_GE.get(), axe, 1, 0), axe);
        ShiSiDeLaiWenEntity boss = near(axe, ShiSiDeLaiWenEntity.class, 8).get(0);
        // The boss appears 3 blocks from the player along x.
        assertEquals(axe.m_20185_() + 3, boss.m_20185_());
        assertEquals("message.shun_fei_delight.shisi_spawned", ((MutableComponent) axe.messages.get(axe.messages.size() - 1)).key());
    }
}
