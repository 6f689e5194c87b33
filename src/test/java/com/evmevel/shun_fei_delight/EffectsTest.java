/*
 * Applies the mod's effects, potions and enchantments to players and pigs in a booted game and
 * checks the health, sub-effects, sounds, durations and attribute modifiers they cause. Tests
 * drive time through GameActions.tick and read the results from the entities afterward. Some tests
 * also call the effects' and enchantments' own methods directly with chosen arguments.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.fml.loading.GameActions;
import org.junit.jupiter.api.Test;

/** The mod's effects, potions and enchantments, as entities carry and use them. */
class EffectsTest {
    static {
        Game.boot();
    }

    @Test
    void tummyPainHurtsAndNauseatesEveryFortyTicksHalvedPerLevel() {
        ServerPlayer p = Game.player();
        p.m_7292_(new MobEffectInstance(TUMMY_PAIN.get(), 80, 0));
        GameActions.tick(1);
        // One tick after TUMMY_PAIN is applied at level 0, the player has lost 1 health, going
        // from 20 to 19.
        assertEquals(19.0f, p.m_21223_());
        assertTrue(p.m_21023_(MobEffects.f_19604_));
        GameActions.tick(40);
        // The next loss comes 40 ticks later.
        assertEquals(18.0f, p.m_21223_());
        assertTrue(p.m_9236_().sounds.stream().anyMatch(s -> s.sound() == TUMMY_HURT.get() && s.except() == null), "the player hears it too");

        // At amplifier 1 the interval is halved to 20, so 20 passes and 21 does not; at amplifier
        // 6 the check still passes even for 7.
        assertTrue(TUMMY_PAIN.get().m_6584_(20, 1));
        assertFalse(TUMMY_PAIN.get().m_6584_(21, 1));
        assertTrue(TUMMY_PAIN.get().m_6584_(7, 6));
        Pig pig = Game.spawn(EntityType.f_20510_, p, 3, 0);
        pig.m_7292_(new MobEffectInstance(TUMMY_PAIN.get(), 20, 1));
        GameActions.tick(1);
        // At amplifier 1 the pig loses 2 health, going from a pig's 10 to 8, twice the player's
        // loss at level 0.
        assertEquals(8.0f, pig.m_21223_());
    }

    @Test
    void yiGanCoughsOneTimeInFour() {
        ServerPlayer p = Game.player();
        p.m_7292_(new MobEffectInstance(YI_GAN.get(), 30 * 80, 0));
        GameActions.tick(30 * 80);
        // Only coughs played at the player's x position are counted.
        long coughs = p.m_9236_().sounds.stream().filter(s -> s.sound() == YI_GAN_COUGH_SOUND.get() && s.x() == p.m_20185_()).count();
        // The bounds are wide because coughing is random; 2400 ticks are expected to give more
        // than 5 and fewer than 50 coughs.
        assertTrue(coughs > 5 && coughs < 50, "coughs " + coughs);
        assertTrue(YI_GAN.get().m_6584_(15, 1) && !YI_GAN.get().m_6584_(20, 1));
    }

    @Test
    void yiGanPotionsApplyTheirDurations() {
        // Each row holds the duration and amplifier expected for the matching potion below.
        int[][] expected = {{1800, 0}, {3600, 0}, {1200, 1}};
        var potions = java.util.List.of(YI_GAN_POTION.get(), YI_GAN_POTION_LONG.get(), YI_GAN_POTION_STRONG.get());
        for (int i = 0; i < 3; i++) {
            ServerPlayer p = Game.player();
            p.m_21008_(InteractionHand.MAIN_HAND, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potions.get(i)));
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
            // Drinking takes 32 ticks, so the effect is read right after the potion is drunk.
            GameActions.tick(32);
            MobEffectInstance e = p.m_21124_(YI_GAN.get());
            assertEquals(expected[i][0], e.m_19557_());
            assertEquals(expected[i][1], e.m_19564_());
        }
    }

    @Test
    void fencingMultipliesAttackSpeedByItsLevel() {
        assertEquals(5, FENCING.get().m_6586_());
        assertTrue(FENCING.get().m_6591_());
        assertTrue(FENCING.get().m_6081_(new ItemStack(Items.f_42386_)));
        assertFalse(FENCING.get().m_6081_(new ItemStack(Items.f_42416_)));
        ItemStack sword = new ItemStack(Items.f_42383_);
        sword.m_41663_(FENCING.get(), 3);
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        GameActions.tick(10);
        // The modifier is found by a fixed UUID, which is also how its removal is checked below.
        AttributeModifier m = p.m_21051_(Attributes.f_22283_).m_22111_(java.util.UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890"));
        assertEquals(0.3, m.m_22218_(), 1e-9);
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, m.m_22217_());
        // Level 3 gives a MULTIPLY_TOTAL amount of 0.3, so the attack speed of 1.6 becomes 1.6 ×
        // 1.3 = 2.08.
        assertEquals(1.6 * 1.3, p.m_21133_(Attributes.f_22283_), 1e-6);
        p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        GameActions.tick(10);
        // Once the sword is no longer held, the modifier is gone after 10 ticks.
        assertNull(p.m_21051_(Attributes.f_22283_).m_22111_(m.m_22209_()));
    }

    @Test
    void laiLiGivesTummyPainOnADirectHit() {
        assertEquals(3, LAI_LI.get().m_6586_());
        ItemStack sword = new ItemStack(Items.f_42383_);
        sword.m_41663_(LAI_LI.get(), 2);
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        Pig pig = Game.spawn(EntityType.f_20510_, p, 1, 0);
        GameActions.attack(p, pig);
        MobEffectInstance pain = pig.m_21124_(TUMMY_PAIN.get());
        // At enchantment level 2 the hit gives TUMMY_PAIN for 100 ticks at amplifier 1.
        assertEquals(100, pain.m_19557_());
        assertEquals(1, pain.m_19564_());
        Pig other = Game.spawn(EntityType.f_20510_, p, -1, 0);
        // Damage not dealt by the enchanted sword gives no TUMMY_PAIN.
        other.m_6469_(other.m_269291_().m_269425_(), 1);
        assertNull(other.m_21124_(TUMMY_PAIN.get()));
    }
}
