/*
 * Has players wield tools and wear armour sets from the mod in a booted game, then checks
 * attribute totals, durability, repair items and set bonuses. The wearing helper equips each piece
 * by using it from the main hand. Set bonuses are driven by ticks or interactions and are also
 * checked against a partial set or an ordinary villager.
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Tools, armour sets and their bonuses, as a player wields and wears them. */
class EquipmentTest {
    static {
        Game.boot();
    }

    /**
     * Puts each piece in the main hand in turn and uses it, which equips it; each piece replaces
     * the last in the hand, so only the armour slots keep them.
     */
    private static ServerPlayer wearing(List<RegistryObject<Item>> armour) {
        ServerPlayer p = Game.player();
        for (RegistryObject<Item> piece : armour) {
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(piece.get()));
            GameActions.useItem(p, InteractionHand.MAIN_HAND);
        }
        return p;
    }

    @Test
    void toolsTakeTheirDamageSpeedDurabilityAndRepairFromTheTier() {
        record T(RegistryObject<Item> tool, double damage, double speed, int uses, Item repair) {}
        // Damage adds a tier term, a per-tool term and 1, for example 3 + 3 + 1 = 7 for
        // BIXI_SWORD; speed is 4 minus the tool's amount, for example 4 − 2.4 = 1.6.
        for (T t : List.of(new T(BIXI_SWORD, 3 + 3 + 1, 4 - 2.4, 1561, BIXI.get()), new T(BIXI_AXE, 3 + 5 + 1, 4 - 3.0, 1561, BIXI.get()),
                new T(BIXI_KNIFE, 3 + 1 + 1, 4 - 2.0, 1561, BIXI.get()), new T(SHUN_FEI_SWORD, 2.5 + 3 + 1, 4 - 2.4, 300, CONCENTRATED_SHUN_FEI_INGOT.get()),
                new T(SHUN_FEI_AXE, 2.5 + 5.5 + 1, 4 - 3.1, 300, CONCENTRATED_SHUN_FEI_INGOT.get()), new T(SHUN_FEI_HOE, 2.5 - 2 + 1, 4 - 1.0, 300, CONCENTRATED_SHUN_FEI_INGOT.get()))) {
            ServerPlayer p = Game.holding(t.tool.get());
            assertEquals(t.damage, p.m_21133_(Attributes.f_22281_), 1e-6, t.tool.getId().toString());
            assertEquals(t.speed, p.m_21133_(Attributes.f_22283_), 1e-6);
            assertEquals(t.uses, p.m_21205_().m_41776_());
            assertTrue(t.tool.get().m_6832_(p.m_21205_(), new ItemStack(t.repair)));
        }
        ServerPlayer p = Game.holding(AO_DE_SAI_SHEARS.get());
        Sheep sheep = Game.spawn(EntityType.f_20520_, p, 1, 0);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, sheep);
        assertTrue(sheep.m_29875_());
        assertEquals(500, p.m_21205_().m_41776_());
        // One shear costs one point of durability out of 500.
        assertEquals(1, p.m_21205_().m_41773_());
    }

    @Test
    void armourMaterialsGiveEachPieceItsFigures() {
        ServerPlayer bixi = wearing(List.of(BIXI_HELMET, BIXI_CHESTPLATE, BIXI_LEGGINGS, BIXI_BOOTS));
        assertEquals(20, bixi.m_21133_(Attributes.f_22284_));
        assertEquals(8, bixi.m_21133_(Attributes.f_22285_));
        // Durability multiplies the slot's base by the material's factor, 16 × 33 = 528 for the
        // chestplate.
        assertEquals(16 * 33, bixi.m_6844_(EquipmentSlot.CHEST).m_41776_());
        ServerPlayer shunFei = wearing(List.of(SHUN_FEI_HELMET, SHUN_FEI_CHESTPLATE, SHUN_FEI_LEGGINGS, SHUN_FEI_BOOTS));
        // The four SHUN_FEI pieces add up to 2 + 7 + 5 + 2 = 16 armour points.
        assertEquals(2 + 7 + 5 + 2, shunFei.m_21133_(Attributes.f_22284_));
        assertEquals(11 * 30, shunFei.m_6844_(EquipmentSlot.HEAD).m_41776_());
        ServerPlayer zs = wearing(List.of(ZHANG_SHENG_HELMET, ZHANG_SHENG_CHESTPLATE, ZHANG_SHENG_LEGGINGS, ZHANG_SHENG_BOOTS));
        assertEquals(30, zs.m_21133_(Attributes.f_22284_), "38 points, capped at 30");
        assertEquals(20, zs.m_21133_(Attributes.f_22285_));
        assertEquals(1.0, zs.m_21133_(Attributes.f_22278_), 1e-6);
        ArmorItem legs = (ArmorItem) ZHANG_SHENG_LEGGINGS.get();
        // The leggings' durability is 18 × 37 = 666.
        assertEquals(18 * 37, legs.getMaxDamage(new ItemStack(legs)));
        assertEquals(20, legs.m_6473_());
        assertTrue(legs.m_6832_(new ItemStack(legs), new ItemStack(ZHANG_SHENG_DI_JUN_CORE.get())));
    }

    @Test
    void fullBixiSetClearsHarmfulEffectsEveryHundredTicks() {
        ServerPlayer p = wearing(List.of(BIXI_HELMET, BIXI_CHESTPLATE, BIXI_LEGGINGS, BIXI_BOOTS));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400));
        // After 100 ticks the first effect is gone and the second remains, so not every effect is
        // cleared.
        GameActions.tick(100);
        assertFalse(p.m_21023_(MobEffects.f_19610_));
        assertTrue(p.m_21023_(MobEffects.f_19596_));
        ServerPlayer partial = wearing(List.of(BIXI_HELMET, BIXI_CHESTPLATE, BIXI_LEGGINGS));
        partial.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400));
        // Three pieces without boots are not enough for the bonus.
        GameActions.tick(100);
        assertTrue(partial.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void fullShunFeiSetEarnsHeroOfTheVillageFromTheLaoTou() {
        ServerPlayer p = wearing(List.of(SHUN_FEI_HELMET, SHUN_FEI_CHESTPLATE, SHUN_FEI_LEGGINGS, SHUN_FEI_BOOTS));
        Villager other = Game.spawn(EntityType.f_20492_, p, 1, 0);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, other);
        // Interacting with an ordinary villager gives no bonus; only the LAO_TOU villager below
        // does.
        assertFalse(p.m_21023_(MobEffects.f_19595_));
        Villager laoTou = Game.spawn(EntityType.f_20492_, p, -1, 0);
        laoTou.m_34375_(new VillagerData(LAO_TOU.get(), 1));
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, laoTou);
        assertEquals(200, p.m_21124_(MobEffects.f_19595_).m_19557_());
    }

    @Test
    void zhangShengPiecesEachDoTheirPart() {
        ServerPlayer p = wearing(List.of(ZHANG_SHENG_HELMET, ZHANG_SHENG_CHESTPLATE, ZHANG_SHENG_LEGGINGS, ZHANG_SHENG_BOOTS));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400));
        GameActions.tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19614_));
        assertEquals(1, p.m_21124_(MobEffects.f_19606_).m_19564_());
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(COOKED_FEI_MA_ROU.get()));
        // The food level is set to 0 so that the player is able to eat.
        p.m_36324_().m_38705_(0);
        GameActions.useItem(p, InteractionHand.MAIN_HAND);
        GameActions.tick(16);
        assertTrue(p.m_21205_().m_41619_(), "eaten in 16 ticks instead of 32");
        Zombie z = Game.spawn(EntityType.f_20501_, p, 1, 0);
        // Velocity is zeroed before the hit, so any knockback would show as a nonzero x velocity
        // afterward.
        p.m_20334_(0, 0, 0);
        p.m_6469_(p.m_269291_().m_269333_(z), 1);
        assertEquals(0, p.m_20184_().f_82479_);
        List<String> lines = GameActions.tooltip(new ItemStack(ZHANG_SHENG_BOOTS.get()), p).stream().map(Component::getString).toList();
        // The boots' tooltip is exactly these three lines, in this order.
        assertEquals(List.of("Zhang Sheng Boots", "Zhang Sheng Di Jun armour", "No knockback"), lines);
    }

    @Test
    void sevenSinCoresAndTheFeiMenStar() {
        List<RegistryObject<Item>> cores = List.of(QIZUI_SELU, QIZUI_JIDU, QIZUI_BAONU, QIZUI_LANDUO, QIZUI_TANLAN, QIZUI_BAOSHI, QIZUI_AOMAN);
        for (RegistryObject<Item> core : cores) {
            Item i = core.get();
            assertEquals(64, i.m_41459_());
            assertEquals(Rarity.EPIC, i.m_41460_(new ItemStack(i)));
            assertTrue(i.m_41475_());
            // The second tooltip line uses a key made from each core's registry path; the tooltip
            // is built with no player.
            assertEquals("tooltip.shun_fei_delight." + core.getId().m_135815_(), ((net.minecraft.network.chat.MutableComponent)
                    GameActions.tooltip(new ItemStack(i), null).get(1)).key());
        }
        assertTrue(FEI_MEN_STAR.get().m_41475_());
        assertEquals(Rarity.EPIC, FEI_MEN_STAR.get().m_41460_(new ItemStack(FEI_MEN_STAR.get())));
    }
}
