/*
 * Plays the mod's world behaviour through a booted game and checks the outcome. It covers the
 * zombie drop chance, the villager profession that takes FEI_MEN_TABLE and its trades, a piglin
 * barter for SHUN_FEI_SLICE, drops from a block registered as farmersdelight:tomatoes, filling a
 * bottle from mud, and behaviour that switches on only when alexsmobs is in the mod list. The
 * static block boots the game once for the class, and each test spawns its own player and measures
 * what lies around it. Random outcomes are checked against ranges chosen for the sample sizes
 * used.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.GameActions;
import org.junit.jupiter.api.Test;

/** Villagers and trades, drops, bartering, the other mods' crops and creatures. */
class VillagesAndDropsTest {
    static {
        // Runs before any test method, and every Game and GameActions call below depends on it.
        Game.boot();
    }

    /**
     * Shared counting helper: below, it is read as how many of the item lie around p within r
     * blocks. A before-and-after comparison must use the same r.
     */
    private static int count(ServerPlayer p, Item item, double r) {
        return Game.dropped(p, item, r);
    }

    @Test
    void zombieKindDropsDaBaiQuAtThirtyPercent() {
        ServerPlayer p = Game.player();
        // 300 zombies are each killed by the player with 1000 damage. At 30% about 90 drops are
        // expected, and the check accepts 61 to 119.
        for (int i = 0; i < 300; i++) {
            Zombie z = Game.spawn(EntityType.f_20501_, p, 1, 0);
            z.m_6469_(z.m_269291_().m_269075_(p), 1000);
        }
        int drops = count(p, DA_BAI_QU.get(), 3);
        assertTrue(drops > 60 && drops < 120, "da bai qu " + drops);
        // A villager killed the same way must leave the count unchanged, so only the zombie kind
        // gives the drop.
        Villager v = Game.spawn(EntityType.f_20492_, p, -1, 0);
        v.m_6469_(v.m_269291_().m_269075_(p), 1000);
        assertEquals(drops, count(p, DA_BAI_QU.get(), 3));
    }

    @Test
    void laoTouWorksAtTheTableAndSellsTheModsTrades() {
        // Trade lists are read from VillagerTrades.f_35627_ further down, so they are built before
        // any villager is spawned.
        GameActions.buildTrades();
        ServerPlayer p = Game.player();
        // The table goes 20 blocks along z from the player. One tick later the unemployed villager
        // nearby is expected to have taken the LAO_TOU profession.
        p.m_9236_().m_46597_(Game.at(p, 0, 0, 20), FEI_MEN_TABLE.get().m_49966_());
        Villager laoTou = Game.spawn(EntityType.f_20492_, p, 1, 0);
        GameActions.tick(1);
        assertEquals(LAO_TOU.get(), laoTou.m_7141_().m_35571_(), "an unemployed villager takes the placed table");
        assertEquals("Lao Tou", laoTou.m_7755_().getString());
        // A second villager spawned after the table is taken must keep profession f_35585_, so one
        // table yields one worker.
        Villager idle = Game.spawn(EntityType.f_20492_, p, -1, 0);
        GameActions.tick(1);
        assertEquals(VillagerProfession.f_35585_, idle.m_7141_().m_35571_(), "the table is claimed");
        // After level 4 is set, 2 + 2 + 1 = 7 offers are expected, following the rule stated in
        // the assertion message.
        laoTou.m_34375_(laoTou.m_7141_().m_35561_(4));
        assertEquals(2 + 2 + 1 + 2, laoTou.m_6616_().size(), "two listings a level, one where the level has one");
        // Turns every listing under key 4 into an offer directly, so the book and expander offers
        // are both present whatever the villager itself was given.
        List<MerchantOffer> offers = VillagerTrades.f_35627_.get(LAO_TOU.get()).get(4).stream().map(l -> l.m_213663_(laoTou, laoTou.m_217043_())).toList();
        MerchantOffer book = offers.stream().filter(o -> o.m_45368_().m_150930_(Items.f_42690_)).findFirst().orElseThrow();
        // Price follows the enchantment level: at level 3 the cost stack holds 10 + 8 × 3 = 34.
        int level = EnchantmentHelper.m_44831_(book.m_45368_()).get(FENCING.get());
        assertTrue(level >= 1 && level <= 5);
        assertEquals(10 + 8 * level, book.m_45352_().m_41613_());
        MerchantOffer expander = offers.stream().filter(o -> o.m_45368_().m_150930_(FEI_MEN_EXPANDER.get())).findFirst().orElseThrow();
        assertEquals(1, expander.m_45373_());
        // A level-4 villager of profession f_35587_ ends up with no offers here, so the mod adds
        // none to that profession.
        Villager armorer = Game.spawn(EntityType.f_20492_, p, -1, 0);
        armorer.m_34375_(new VillagerData(VillagerProfession.f_35587_, 4));
        assertTrue(armorer.m_6616_().isEmpty());
    }

    @Test
    void piglinTradesASliceForBarterLoot() {
        ServerPlayer p = Game.player();
        Piglin piglin = Game.spawn(EntityType.f_20511_, p, 3, 0);
        // The slice is dropped at the piglin's position, and two ticks are enough for the piglin
        // to take it and barter.
        p.m_9236_().m_7967_(new ItemEntity(p.m_9236_(), piglin.m_20185_(), piglin.m_20186_(), piglin.m_20189_(), new ItemStack(SHUN_FEI_SLICE.get())));
        GameActions.tick(2);
        // Afterwards the slice is neither held nor lying within 6 blocks. At least one of the
        // three loot items must be near the player.
        assertTrue(piglin.m_21206_().m_41619_());
        assertEquals(0, count(p, SHUN_FEI_SLICE.get(), 6));
        int loot = count(p, Items.f_42584_, 6) + count(p, Items.f_42412_, 6) + count(p, Items.f_42417_, 6);
        assertTrue(loot > 0);
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound() == OH_ZHE_FEI_GE_A.get()));
    }

    @Test
    void grownTomatoesPopFeiBaTomatoesAtTenPercent() {
        // A block with only the f_61409_ property is registered under farmersdelight:tomatoes, so
        // the drop logic tied to that id runs without the other mod. The block at value 7 counts
        // as grown; the default state counts as young.
        Block tomatoes = new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(BlockStateProperties.f_61409_); }
        };
        ((MappedRegistry<Block>) BuiltInRegistries.f_256975_).register(new ResourceLocation("farmersdelight", "tomatoes"), tomatoes);
        ServerPlayer p = Game.player();
        BlockPos grown = Game.at(p, 2, 0, 0), young = Game.at(p, -2, 0, 0);
        p.m_9236_().m_46597_(grown, tomatoes.m_49966_().m_61124_(BlockStateProperties.f_61409_, 7));
        p.m_9236_().m_46597_(young, tomatoes.m_49966_());
        // Each pass uses both blocks once. Over 300 uses of the grown block at 10%, about 30 drops
        // are expected and 11 to 59 is accepted; the young block must drop nothing.
        for (int i = 0; i < 300; i++) {
            GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, grown, Direction.UP);
            GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, young, Direction.UP);
        }
        int fromGrown = p.m_9236_().m_6443_(ItemEntity.class, new net.minecraft.world.phys.AABB(grown).m_82400_(1), i -> true).size();
        assertTrue(fromGrown > 10 && fromGrown < 60, "tomatoes " + fromGrown);
        assertEquals(0, p.m_9236_().m_6443_(ItemEntity.class, new net.minecraft.world.phys.AABB(young).m_82400_(1), i -> true).size());
    }

    @Test
    void glassBottleFillsFromMud() {
        ServerPlayer p = Game.holding(Items.f_42590_);
        p.m_9236_().m_46597_(Game.at(p, 0, -1, 0), MUD_BLOCK.get().m_49966_());
        p.m_146926_(90); // looking down at the mud: the click reaches no block, the bottle is used in the air
        // With the single empty bottle used over the mud, the inventory must hold one MUD_BOTTLE
        // and no empty bottle.
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        assertEquals(1, p.m_150109_().m_18947_(MUD_BOTTLE.get()));
        assertEquals(0, p.m_150109_().m_18947_(Items.f_42590_));
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().contains("f_11770_")));
    }

    @Test
    void alexsMobsCompatActsOnlyWithThatModLoaded() {
        // Three entity types are built with the Zombie constructor and registered under alexsmobs
        // ids. Each gets zombie attribute suppliers so it can be spawned, and the compat code
        // finds these types by their ids.
        EntityType<Zombie> caiman = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("caiman");
        EntityType<Zombie> elephant = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.CREATURE).m_20712_("elephant");
        EntityType<Zombie> roach = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("cockroach");
        var types = (MappedRegistry<EntityType<?>>) BuiltInRegistries.f_256780_;
        types.register(new ResourceLocation("alexsmobs", "caiman"), caiman);
        types.register(new ResourceLocation("alexsmobs", "elephant"), elephant);
        types.register(new ResourceLocation("alexsmobs", "cockroach"), roach);
        for (var t : List.of(caiman, elephant, roach)) net.minecraft.world.entity.ai.attributes.DefaultAttributes.SUPPLIERS.put(t, Zombie.m_34328_().m_22265_());
        ServerPlayer p = Game.player();
        // While alexsmobs is absent from the mod list, a caiman gets no
        // NearestAttackableTargetGoal.
        Zombie before = Game.spawn(caiman, p, 2, 0);
        assertFalse(before.f_21346_.m_148105_().stream().anyMatch(g -> g.m_26015_() instanceof NearestAttackableTargetGoal));

        // Only entities spawned after this line see alexsmobs. The finally block removes it and
        // sets the day time back to 0, so later tests in the shared world start from the default
        // state.
        ModList.get().add("alexsmobs", "1.22");
        try {
            Zombie croc = Game.spawn(caiman, p, 2, 0);
            // The new caiman now has a NearestAttackableTargetGoal whose m_26012_ is 1.
            assertTrue(croc.f_21346_.m_148105_().stream().anyMatch(g -> g.m_26012_() == 1 && g.m_26015_() instanceof NearestAttackableTargetGoal));
            int charms = 0;
            // 400 kills alternate caiman and elephant, 200 of each. The two charm counts are
            // summed and must land in 6 to 44.
            for (int i = 0; i < 400; i++) {
                Zombie e = Game.spawn(i % 2 == 0 ? caiman : elephant, p, -2, 0);
                e.m_6469_(e.m_269291_().m_269075_(p), 1000);
            }
            charms = count(p, NILE_CROCODILE_CHARM.get(), 4) + count(p, AFRICAN_ELEPHANT_CHARM.get(), 4);
            assertTrue(charms > 5 && charms < 45, "charms " + charms);

            // The FEI_GE is spawned 50 blocks away with m_21557_(true), and the clock is set to
            // 14000. After 401 ticks, one to four cockroaches must be within 12 blocks of its box.
            FeiGeEntity feiGe = Game.spawn(FEI_GE.get(), p, 50, 50);
            feiGe.m_21557_(true);
            GameActions.overworld().setDayTime(14000);
            GameActions.tick(401);
            int roaches = p.m_9236_().m_142425_(roach, feiGe.m_20191_().m_82400_(12), e -> true).size();
            assertTrue(roaches >= 1 && roaches <= 4, "roaches " + roaches);
        } finally {
            ModList.get().remove("alexsmobs");
            GameActions.overworld().setDayTime(0);
        }
    }
}
