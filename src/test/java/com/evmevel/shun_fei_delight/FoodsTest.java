/*
 * Checks the mod's foods end to end on a booted dedicated server. Each test makes a fresh player
 * through Game and puts a food in the main hand. It then drives the use with Game.consume or
 * GameActions, and inspects the player, the level's recorded sounds and particles, persisted data
 * and tooltips. Expiry checks depend on the tick counts chosen here. Game.consume itself runs 40
 * ticks after starting the use.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.GameActions;
import org.junit.jupiter.api.Test;

/** Eating the mod's foods, as a player does: use, hold for the use duration, finish. */
class FoodsTest {
    static {
        // Boots the mod once before any test runs; Game.boot loads only when no dist is loaded
        // yet, so other test classes calling it too cause no second load.
        Game.boot();
    }

    /**
     * Zeroes two values on the player's m_36324_ object so eating starts from a known base, and
     * the exact amounts asserted after consuming come from the food alone.
     */
    private static ServerPlayer hungry(Item food) {
        ServerPlayer p = Game.holding(food);
        p.m_36324_().m_38705_(0);
        p.m_36324_().m_38717_(0);
        return p;
    }

    @Test
    void rawFeiMaRouFeedsPoisonsAndHurtsTheTummy() {
        ServerPlayer p = hungry(FEI_MA_ROU.get());
        // The 40 ticks that Game.consume runs must cover the item's use duration, or none of the
        // results below would be present yet.
        Game.consume(p);
        assertEquals(4, p.m_36324_().m_38702_());
        assertEquals(2.4f, p.m_36324_().m_38722_(), 1e-4);
        assertTrue(p.m_21124_(MobEffects.f_19614_).m_19557_() > 40);
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound() == TUMMY_HURT.get()));
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void foodTableAndBowls() {
        // Each row pairs an item with the int and float expected from its m_41473_ properties,
        // plus the size of the list that m_38749_ returns.
        record F(Item item, int food, float sat, int effects) {}
        for (F f : List.of(new F(COOKED_FEI_MA_ROU.get(), 8, 0.8f, 0), new F(DA_BAI_QU.get(), 1, 0.1f, 1), new F(FEI_MEN_STEW.get(), 9, 0.9f, 2),
                new F(FEI_MA_ODEN.get(), 6, 0.7f, 0), new F(SAI_YOU_DUMPLING.get(), 5, 0.6f, 0), new F(SAI_YOU_BREAD.get(), 7, 0.7f, 0), new F(DA_FEI_SAI.get(), 1, 0.1f, 0))) {
            FoodProperties props = f.item.m_41473_();
            assertEquals(f.food, props.m_38744_(), f.item.toString());
            assertEquals(f.sat, props.m_38745_(), 1e-6);
            assertEquals(f.effects, props.m_38749_().size());
        }
        // Each entry is a pair of a MobEffectInstance and a float, and entries are read by index,
        // so the stew's order matters.
        var stew = FEI_MEN_STEW.get().m_41473_().m_38749_();
        assertEquals(TUMMY_PAIN.get(), stew.get(0).getFirst().m_19544_());
        assertEquals(0.5f, stew.get(0).getSecond());
        assertEquals(MobEffects.f_19620_, stew.get(1).getFirst().m_19544_());
        assertEquals(200, stew.get(1).getFirst().m_19557_());
        assertEquals(1.0f, stew.get(1).getSecond());
        // These three must leave Items.f_42399_ in the main hand after eating, not an empty stack.
        for (Item bowlFood : List.of(FEI_MA_LUAN_DUN.get(), HEI_BI_GRILLED_FEI_MA.get(), SHUN_SHUN_PAOMIAN.get())) {
            ServerPlayer p = hungry(bowlFood);
            Game.consume(p);
            assertEquals(Items.f_42399_, p.m_21205_().m_41720_());
        }
    }

    @Test
    void bixiAppleGivesAbsorptionAndFlightUntilItsTimeRunsOut() {
        ServerPlayer p = Game.holding(BIXI_APPLE.get());
        Game.consume(p);
        MobEffectInstance abs = p.m_21124_(MobEffects.f_19617_);
        assertEquals(9, abs.m_19564_());
        assertTrue(p.m_150110_().f_35936_);
        long end = p.getPersistentData().m_128454_("bixi_apple_fly_end");
        assertTrue(end > GameActions.overworld().m_46467_());
        // Ticks the remaining gap plus 2 so the stored end is surely passed: with the end 100
        // ticks ahead, this runs 102 ticks.
        GameActions.tick((int) (end - GameActions.overworld().m_46467_()) + 2);
        assertFalse(p.m_150110_().f_35936_);
        assertFalse(p.getPersistentData().m_128441_("bixi_apple_fly_end"));
    }

    @Test
    void bixiCarrotGivesTwoDifferentEffects() {
        ServerPlayer p = Game.holding(BIXI_CARROT.get());
        Game.consume(p);
        // Only effects lasting over 2300 ticks count, so short effects from elsewhere are ignored;
        // exactly two must qualify.
        assertEquals(2, p.m_21220_().stream().filter(e -> e.m_19557_() > 2300).count());
    }

    @Test
    void feiBaFenQieSaturatesAndShowsItsLine() {
        ServerPlayer p = hungry(FEI_BA_FEN_QIE.get());
        Game.consume(p);
        assertTrue(p.m_21124_(MobEffects.f_19618_).m_19557_() > 500);
        assertTrue(p.m_36324_().m_38702_() >= 8);
        assertTrue(GameActions.tooltip(new net.minecraft.world.item.ItemStack(FEI_BA_FEN_QIE.get()), p).stream().map(Component::getString).toList().contains("Saturation for 30 seconds"));
    }

    @Test
    void feiBangFanQieSpeedsUpThenExplodes() {
        ServerPlayer p = Game.holding(FEI_BANG_FAN_QIE.get());
        // One pig sits 1.5 blocks away along x and one 4 blocks away along z, on either side of
        // the 2.5 block reach checked below.
        Pig near = Game.spawn(EntityType.f_20510_, p, 1.5, 0), out = Game.spawn(EntityType.f_20510_, p, 0, 4);
        near.m_21557_(true);
        out.m_21557_(true);
        Game.consume(p);
        assertEquals(4, p.m_21124_(MobEffects.f_19596_).m_19564_());
        assertTrue(p.getPersistentData().m_128441_("fei_bang_explode_time"));
        GameActions.tick(61);
        assertFalse(p.getPersistentData().m_128441_("fei_bang_explode_time"));
        // With 15 at the centre falling off linearly to 0 at 2.5 blocks, the pig at 1.5 should
        // lose 15 × (1 − 0.6) = 6 of its 10, and nothing else may add to that.
        assertEquals(15 * (1 - 1.5f / 2.5f), 10 - near.m_21223_(), 1e-4, "its own falloff, nothing more");
        assertEquals(10, out.m_21223_(), "out of its 2.5 blocks");
        assertTrue(p.m_9236_().particles.stream().anyMatch(x -> x.type() == net.minecraft.core.particles.ParticleTypes.f_123813_ && x.x() == p.m_20185_()));
    }

    @Test
    void feiBaTomatoLaunchesWithSlowFalling() {
        ServerPlayer p = Game.holding(FEI_BA_TOMATO.get());
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        // After 19 ticks the use is still running, and the twentieth tick completes it, well short
        // of Game.consume's 40.
        GameActions.tick(19);
        assertTrue(p.m_6117_());
        GameActions.tick(1);
        assertTrue(p.m_21124_(MobEffects.f_19591_) != null);
        assertTrue(p.m_20186_() > 0 || p.m_20184_().f_82480_ > 0);
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void feiFoodsGiveFlightThatEndsWithItsTimer() {
        ServerPlayer p = hungry(COOKED_FEI_MA_ROU.get());
        Game.consume(p);
        assertTrue(p.m_150110_().f_35936_);
        // 201 ticks after eating, the flag must be off again.
        GameActions.tick(201);
        assertFalse(p.m_150110_().f_35936_);
        // This player never eats, yet its flag must still be true after 201 ticks in creative
        // mode, so whatever ends the food's flight has to leave it on.
        ServerPlayer creative = hungry(COOKED_FEI_MA_ROU.get());
        creative.m_143403_(net.minecraft.world.level.GameType.CREATIVE);
        GameActions.tick(201);
        assertTrue(creative.m_150110_().f_35936_);
    }
}
