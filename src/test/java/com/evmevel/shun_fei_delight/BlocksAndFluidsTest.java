/*
 * Checks the mod's fluids and blocks by driving a booted game server through a player, as in play.
 * Each test builds fake players with the shared Game helper, acts through GameActions (using
 * items, clicking blocks, breaking, ticking) and then reads the world and the player's hand. The
 * tests share one world, so each one finds its items by searching near its own player. Two tests
 * walk lists of records, one per fluid or block, and run the same checks for each entry.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Fluids, buckets and the mod's blocks, placed and broken by a player. */
class BlocksAndFluidsTest {
    static {
        Game.boot();
    }

    @Test
    void eachFluidLinksItsTypeBlockAndBucketAndTheBucketRoundTrips() {
        // One entry per fluid: its type, still and flowing forms, bucket and liquid block, checked
        // together in the loop below.
        record F(RegistryObject<?> type, RegistryObject<? extends ForgeFlowingFluid> still, RegistryObject<?> flowing, RegistryObject<Item> bucket, RegistryObject<LiquidBlock> block) {}
        // The still forms are cast to a raw RegistryObject so they fit the record's bounded
        // wildcard.
        for (F f : List.of(new F(FEI_MEN_YE_TYPE, (RegistryObject) FEI_MEN_YE_STILL, FEI_MEN_YE_FLOWING, FEI_MEN_YE_BUCKET, FEI_MEN_YE_BLOCK),
                new F(SAI_YOU_TYPE, (RegistryObject) SAI_YOU_STILL, SAI_YOU_FLOWING, SAI_YOU_BUCKET, SAI_YOU_BLOCK),
                new F(MUD_TYPE, (RegistryObject) MUD_STILL, MUD_FLOWING, MUD_BUCKET, MUD_BLOCK))) {
            ForgeFlowingFluid still = f.still.get();
            assertSame(f.type.get(), still.getFluidType());
            // The still fluid must point back to itself, to its own flowing form and to its own
            // bucket.
            assertSame(still, still.m_5615_());
            assertSame(f.flowing.get(), still.m_5613_());
            assertSame(f.bucket.get(), still.m_6859_());
            assertSame(f.block.get(), still.block());
            assertEquals(100f, still.explosionResistance());

            ServerPlayer p = Game.holding(f.bucket.get());
            p.m_146926_(90);
            // The first use empties the bucket into the world, the second takes the fluid back up,
            // so the bucket round trip is checked in both directions at the same spot.
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            BlockPos placed = Game.at(p, 0, 0, 0);
            assertSame(f.block.get(), p.m_9236_().m_8055_(placed).m_60734_());
            assertSame(Items.f_42446_, p.m_21205_().m_41720_());
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            assertSame(f.bucket.get(), p.m_21205_().m_41720_());
            // After the fluid is picked up, the spot must hold no block again.
            assertTrue(p.m_9236_().m_8055_(placed).m_60795_());
        }
        // Sai You burns for 16000 ticks whether it is in a bucket or held as its block item; mud
        // has no fuel value at all.
        assertEquals(16000, ForgeHooks.getBurnTime(new ItemStack(SAI_YOU_BUCKET.get()), RecipeType.f_44108_));
        assertEquals(16000, ForgeHooks.getBurnTime(new ItemStack(SAI_YOU_BLOCK_ITEM.get()), RecipeType.f_44108_));
        assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(MUD_BUCKET.get()), RecipeType.f_44108_));
    }

    @Test
    void saiYouBlockHalvesTheSpeedOfWhatStandsOnIt() {
        Block sai = SAI_YOU_BLOCK_SOLID.get();
        assertEquals(0.8f, sai.m_49958_());
        assertEquals(0.4f, sai.m_49961_());
        assertEquals(0.5f, sai.m_49964_());
        ServerPlayer p = Game.player();
        Pig onSaiYou = Game.spawn(EntityType.f_20510_, p, 5, 0), onStone = Game.spawn(EntityType.f_20510_, p, -5, 0);
        p.m_9236_().m_46597_(onSaiYou.m_20183_().m_7495_(), sai.m_49966_());
        for (Pig pig : List.of(onSaiYou, onStone)) { pig.m_21557_(true); pig.m_20334_(0.4, 0, 0); }
        GameActions.tick(1);
        // One tick from a speed of 0.4: on Sai You the speed is scaled by the 0.5 and 0.8 asserted
        // above and by 0.91, giving 0.1456; stone uses 0.6 instead of 0.5 × 0.8, giving 0.2184.
        assertEquals(0.4 * 0.5 * 0.8 * 0.91, onSaiYou.m_20184_().f_82479_, 1e-6);
        assertEquals(0.4 * 0.6 * 0.91, onStone.m_20184_().f_82479_, 1e-6);
    }

    @Test
    void theModsBlocksPlaceAndBreakWithTheirProperties() {
        record B(RegistryObject<Block> block, RegistryObject<? extends Item> item, float hardness, float resistance, Item tool) {}
        // Each entry holds a block, its item, hardness, blast resistance and a vanilla tool; the
        // tool entry is not used by this loop.
        for (B b : List.of(new B(HEI_BI_ORE, HEI_BI_ORE_ITEM, 3, 3, Items.f_42386_), new B(HEI_BI_BLOCK, HEI_BI_BLOCK_ITEM, 5, 6, Items.f_42386_),
                new B(BIXI_BLOCK, BIXI_BLOCK_ITEM, 5, 6, Items.f_42386_), new B(FEI_MEN_TABLE, FEI_MEN_TABLE_ITEM, 2, 2, Items.f_42383_))) {
            assertEquals(b.hardness, b.block.get().destroyTime());
            assertEquals(b.resistance, b.block.get().m_7325_());
            assertTrue(b.block.get().requiresTool());
            ServerPlayer p = Game.holding(b.item.get());
            BlockPos ground = Game.at(p, 2, -1, 0);
            // The item is used on the top face of the ground two blocks away, so the block should
            // appear one above it and use up the single held item.
            GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, ground, Direction.UP);
            assertSame(b.block.get(), p.m_9236_().m_8055_(ground.m_7494_()).m_60734_());
            assertTrue(p.m_21205_().m_41619_());
            GameActions.breakBlock(p, ground.m_7494_());
            assertTrue(p.m_9236_().m_8055_(ground.m_7494_()).m_60795_());
            // Broken with an empty hand, a block that requires a tool must leave no item near the
            // player.
            assertTrue(drops(p, b.item.get()).isEmpty(), "no drop without the tool");
        }
        ServerPlayer p = Game.player();
        // Sai You's solid block is checked here too; every block is broken with the Bixi pickaxe,
        // except the table, which takes a vanilla item.
        for (RegistryObject<Block> b : List.of(HEI_BI_ORE, HEI_BI_BLOCK, BIXI_BLOCK, FEI_MEN_TABLE, SAI_YOU_BLOCK_SOLID)) { // their loot tables
            p.m_9236_().m_46597_(Game.at(p, 2, 0, 0), b.get().m_49966_());
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(b == FEI_MEN_TABLE ? Items.f_42386_ : BIXI_PICKAXE.get()));
            GameActions.breakBlock(p, Game.at(p, 2, 0, 0));
            // Exactly one drop of the block's own item is expected, and the block's id names the
            // entry that fails.
            assertEquals(1, drops(p, b.get().m_5456_()).size(), b.getId().toString());
        }
    }

    private static List<ItemEntity> drops(ServerPlayer p, Item item) {
        // Matches item entities in the player's box grown by 4 whose stack holds the given item,
        // so drops left over from earlier checks nearby are counted too.
        return p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(4), e -> e.m_32055_().m_150930_(item));
    }
}
