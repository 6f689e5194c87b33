/*
 * Tests XiaoAiEntity on a client-side load, from the summon to its capture. It covers the summon
 * made by placing BIXI_BLOCK on iron over redstone, the spit attack and target choice, the upgrade
 * cards fitted through XiaoAiUpgradeMenu and their effects, following and teleporting to the
 * owner, the menu and screen opened by the owner's use, and the capture station. Helpers spawn a
 * tamed XiaoAi with zero movement speed so ranges are measured from where it was put, fit cards by
 * quick-moving them from a hotbar slot, and read the last line of a message list. Cards are kept
 * in the entity's persistent data under UpgradeItems, which the menu reads and empties.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.Test;

/** XiaoAi: summoned from three blocks, fighting with its spit, following its owner, upgraded through its menu and carried in its station. */
class XiaoAiTest {
    static {
        // A client-side load, so the menu test below has a client menu and screen on the player to
        // read.
        ModLoader.load(Dist.CLIENT);
    }

    /** A tamed XiaoAi that does not walk, so its ranges are measured from where it is put. */
    private static XiaoAiEntity xiaoAi(Player owner, double dx, double dz) {
        // m_21828_ makes owner the owner. The movement attribute's base is set to 0 so the entity
        // never walks.
        XiaoAiEntity x = Game.spawn(XIAO_AI.get(), owner, dx, dz);
        x.m_21828_(owner);
        x.m_21051_(Attributes.f_22279_).m_22100_(0);
        return x;
    }

    /** Puts the cards into the menu by shift-click from the hotbar and closes it, as the owner does. */
    private static void fit(ServerPlayer owner, XiaoAiEntity x, Item... cards) {
        // The owner's use on the entity opens the menu. Each card goes into inventory slot 1 and
        // is quick-moved as menu slot 33, so 33 must stay where that inventory slot sits among the
        // menu's 41 slots. Closing at the end is what leaves the cards fitted.
        GameActions.useOnEntity(owner, InteractionHand.MAIN_HAND, x);
        XiaoAiUpgradeMenu menu = (XiaoAiUpgradeMenu) owner.f_36096_;
        for (Item card : cards) {
            owner.m_150109_().m_6836_(1, new ItemStack(card));
            menu.m_7648_(owner, 33);
        }
        owner.m_6915_();
    }

    private static Zombie zombie(Player near, double dx, double dz) {
        Zombie z = Game.spawn(EntityType.f_20501_, near, dx, dz);
        z.m_21557_(true);
        return z;
    }

    /**
     * Throws on an empty list rather than returning a value.
     */
    private static String said(List<Component> lines) { return lines.get(lines.size() - 1).getString(); }

    @Test
    void placingBixiOnIronOnRedstoneSummonsATamedXiaoAi() {
        // Redstone is placed 3 blocks out with iron on top, and BIXI_BLOCK is used on the iron's
        // top face. Redstone, iron and the spot above must all end as air.
        ServerPlayer p = Game.holding(BIXI_BLOCK.get());
        BlockPos redstone = Game.at(p, 3, 0, 0), iron = redstone.m_7494_();
        p.m_9236_().m_46597_(redstone, Blocks.f_50330_.m_49966_());
        p.m_9236_().m_46597_(iron, Blocks.f_50075_.m_49966_());
        GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, iron, Direction.UP);

        for (BlockPos pos : List.of(redstone, iron, iron.m_7494_())) assertTrue(p.m_9236_().m_8055_(pos).m_60795_());
        List<XiaoAiEntity> found = p.m_9236_().m_45976_(XiaoAiEntity.class, p.m_20191_().m_82400_(5));
        assertEquals(1, found.size());
        // The XiaoAi stands at the iron's y, is owned by p, and the summon message is the last one
        // p received.
        assertEquals(iron.m_123342_(), found.get(0).m_20186_());
        assertEquals(p, found.get(0).m_269323_());
        assertEquals("Xiao Ai has joined you!", said(p.messages));

        // Iron with no redstone beneath just takes the placed block, and still only one XiaoAi is
        // nearby.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BIXI_BLOCK.get()));
        BlockPos lone = Game.at(p, -3, 0, 0);
        p.m_9236_().m_46597_(lone, Blocks.f_50075_.m_49966_());
        GameActions.useOnBlock(p, InteractionHand.MAIN_HAND, lone, Direction.UP);
        assertTrue(p.m_9236_().m_8055_(lone.m_7494_()).m_60713_(BIXI_BLOCK.get()), "no redstone beneath the iron");
        assertEquals(1, p.m_9236_().m_45976_(XiaoAiEntity.class, p.m_20191_().m_82400_(5)).size());
    }

    /** Ticks until the target is hurt, for at most 200 ticks: the target goal looks once in ten ticks on average. */
    private static boolean hurtWithin200(net.minecraft.world.entity.LivingEntity target) {
        // Stops at the first tick the target has lost health. The return re-checks health, so
        // running out at 200 ticks gives false.
        for (int i = 0; i < 200 && target.m_21223_() == target.m_21233_(); i++) GameActions.tick(1);
        return target.m_21223_() < target.m_21233_();
    }

    @Test
    void itSpitsAtMonstersForSixDamage() {
        ServerPlayer p = Game.player();
        // The creeper is 5 blocks to one side and the zombie 10 blocks to the other. The zombie
        // must be targeted and hurt while the nearer creeper stays at full health.
        XiaoAiEntity x = xiaoAi(p, 0, 2);
        Creeper c = Game.spawn(EntityType.f_20558_, p, -5, 2);
        c.m_21557_(true);
        Zombie z = zombie(p, 10, 2);
        assertTrue(hurtWithin200(z), "the nearer creeper is never picked");
        assertEquals(z, x.m_5448_());
        assertEquals(c.m_21233_(), c.m_21223_());
        // 6 × (1 − 0.4 / 25) = 5.904, so the zombie is left with 14.096.
        assertEquals(20 - 6 * (1 - 0.4f / 25), z.m_21223_(), 1e-4, "6, less the zombie's armour");
        assertFalse(z.m_6060_());
        assertTrue(z.m_20184_().f_82479_ < 0.5, "the usual knockback only");
    }

    @Test
    void cardsWidenRangeAndAddFireKnockbackAndWeakness() {
        ServerPlayer p = Game.player();
        XiaoAiEntity x = xiaoAi(p, 0, 2);
        // 30 blocks away the zombie draws no target in 100 ticks, with the base follow range of
        // 20.
        Zombie far = zombie(p, 30, 2);
        GameActions.tick(100);
        assertNull(x.m_5448_(), "30 blocks is past the follow range of 20");
        assertEquals(20, far.m_21223_());

        // Fits cards 1, 2, 5 and 6 (ids from the list checked in cardsHaveTheirIdsAndTooltips).
        fit(p, x, FU_CARD_JIAN_LAI.get(), FU_CARD_YAN_QUE.get(), FU_CARD_BU_YAO_LIAN.get(), FU_CARD_YE_BU_YAO_QU_SOU.get());
        // Card 1 doubles the follow range from 20 to 40, which covers 30. The station test shows
        // the doubled attack range as 32.
        assertTrue(hurtWithin200(far), "card 1 doubles the range and the follow range");
        assertTrue(far.m_20094_() > 0, "card 2 sets it on fire");
        // Card 6 must add effect f_19597_ and effect f_19613_ at m_19564_ 1.
        assertTrue(far.m_21023_(MobEffects.f_19597_) && far.m_21124_(MobEffects.f_19613_).m_19564_() == 1, "card 6");
        assertTrue(far.m_20184_().f_82479_ > 1, "card 5 knocks it away");
    }

    @Test
    void itFollowsItsOwnerAndTheOwnerCannotHurtIt() {
        ServerPlayer p = Game.player();
        // Even with m_21557_(true) and 30 blocks away, within 40 ticks the XiaoAi must be within
        // 3.6 of the owner and at the owner's y.
        XiaoAiEntity x = xiaoAi(p, 30, 0);
        x.m_21557_(true);
        GameActions.tick(40);
        assertTrue(x.m_20270_(p) < 3.6, "teleported beside the owner");
        assertEquals(p.m_20186_(), x.m_20186_());

        // The owner's attack must report false and leave health at 80, while a stranger's attack
        // one block away reports true.
        assertFalse(GameActions.attack(p, x));
        assertEquals(80, x.m_21223_());
        ServerPlayer stranger = Game.player();
        stranger.m_6034_(x.m_20185_(), x.m_20186_(), x.m_20189_() + 1);
        assertTrue(GameActions.attack(stranger, x));
        // The entity is set on fire for 5 and must no longer be burning 40 ticks later.
        x.m_20254_(5);
        GameActions.tick(40);
        assertFalse(x.m_6060_(), "fire-immune");

        // A stranger's use with wheat leaves the one wheat in the stack.
        ItemStack wheat = new ItemStack(Items.f_42619_);
        stranger.m_21008_(InteractionHand.MAIN_HAND, wheat);
        GameActions.useOnEntity(stranger, InteractionHand.MAIN_HAND, x);
        assertEquals(1, wheat.m_41613_(), "cannot be fed");
    }

    @Test
    void teleportNeedsTwoBlocksOfAirBesideTheOwner() {
        ServerPlayer p = Game.player();
        XiaoAiEntity x = xiaoAi(p, 30, 0);
        x.m_21557_(true);
        // Blocks f_50069_ are set one up over the 5×5 around the owner, so no spot beside the
        // owner has the two air blocks the teleport needs. The XiaoAi stays more than 20 away.
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                p.m_9236_().m_46597_(Game.at(p, dx, 1, dz), Blocks.f_50069_.m_49966_());
        GameActions.tick(40);
        assertTrue(x.m_20270_(p) > 20, "every spot is blocked above");
    }

    @Test
    void cardFourRegenerates() {
        ServerPlayer p = Game.player();
        XiaoAiEntity x = xiaoAi(p, 0, 2);
        // With card 4 fitted and health set to 40, 200 ticks allow four heals at one per 50 ticks.
        // The check of 43 or more allows one fewer heal.
        fit(p, x, FU_CARD_YANG_FEI_SAI.get());
        x.m_21153_(40);
        GameActions.tick(200);
        assertTrue(x.m_21223_() >= 43, "Regeneration I heals once in 50 ticks");
    }

    @Test
    void theOwnersRightClickOpensTheUpgradeMenuAndScreen() {
        ServerPlayer p = Game.player();
        XiaoAiEntity x = xiaoAi(p, 0, 2);
        // Writes a card with Slot 2 straight into UpgradeItems, so the menu has to read it from
        // there.
        ItemStack card = new ItemStack(FU_CARD_JI_SEN_MO.get());
        CompoundTag slot = card.m_41739_(new CompoundTag());
        slot.m_128405_("Slot", 2);
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        list.add(slot);
        x.getPersistentData().m_128365_("UpgradeItems", list);

        // A stranger's use comes first. Only the menu from the owner's use is checked, and it must
        // be bound to this XiaoAi.
        GameActions.useOnEntity(Game.player(), InteractionHand.MAIN_HAND, x);
        GameActions.useOnEntity(p, InteractionHand.MAIN_HAND, x);
        XiaoAiUpgradeMenu menu = (XiaoAiUpgradeMenu) p.clientMenu;
        assertSame(x, menu.xiaoAi);
        // 41 slots in all, with the card in slot 2 at y 20.
        assertEquals(41, menu.f_38839_.size());
        assertEquals(FU_CARD_JI_SEN_MO.get(), menu.m_38853_(2).m_7993_().m_41720_());
        assertEquals(20, menu.m_38853_(2).f_40221_, "on the hopper's slot frames");
        XiaoAiUpgradeScreen screen = (XiaoAiUpgradeScreen) p.clientScreen;
        assertEquals("Xiao Ai Upgrades", screen.m_96636_().getString());
        // Renders the screen and checks the recorded draw strings: the hopper texture at 232,113
        // and the inventory label at 240,152.
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.drawn.contains("blit minecraft:textures/gui/container/hopper.png 232,113 176x133"));
        assertTrue(g.drawn.stream().anyMatch(s -> s.startsWith("text container.inventory 240,152")), "inventory label above the inventory");

        // A quick-move of server slot 2 empties it and puts the card in the owner's inventory.
        XiaoAiUpgradeMenu server = (XiaoAiUpgradeMenu) p.f_36096_;
        server.m_7648_(p, 2);
        assertTrue(server.m_38853_(2).m_7993_().m_41619_());
        assertEquals(1, p.m_150109_().m_18947_(FU_CARD_JI_SEN_MO.get()));
        // Moving the entity 10 blocks away closes the menu within one tick. The emptied card slot
        // is saved as an empty UpgradeItems list, and the client screen is cleared too.
        x.m_6021_(x.m_20185_() + 10, x.m_20186_(), x.m_20189_());
        GameActions.tick(1);
        assertNull(p.f_36096_, "closed beyond 8 blocks");
        assertTrue(x.getPersistentData().m_128437_("UpgradeItems", 10).isEmpty());
        assertNull(p.clientScreen);
    }

    @Test
    void cardsHaveTheirIdsAndTooltips() {
        List<Item> cards = List.of(FU_CARD_JIAN_LAI.get(), FU_CARD_YAN_QUE.get(), FU_CARD_JI_SEN_MO.get(), FU_CARD_YANG_FEI_SAI.get(), FU_CARD_BU_YAO_LIAN.get(), FU_CARD_YE_BU_YAO_QU_SOU.get());
        ServerPlayer p = Game.player();
        // Ids follow list order from 1 to 6, and each tooltip's last line begins "Card n:".
        for (int i = 0; i < 6; i++) {
            assertEquals(i + 1, ((XiaoAiUpgradeCardItem) cards.get(i)).getCardId());
            assertTrue(said(GameActions.tooltip(new ItemStack(cards.get(i)), p)).startsWith("Card " + (i + 1) + ":"));
        }
    }

    @Test
    void theStationCapturesAndReleasesXiaoAiWithItsCards() {
        ServerPlayer p = Game.player();
        XiaoAiEntity x = xiaoAi(p, 0, 2);
        // Card 1 is fitted before the capture so the release can show it survived.
        fit(p, x, FU_CARD_JIAN_LAI.get());
        ServerPlayer other = Game.holding(XIAO_AI_CAPTURE_STATION.get());
        other.m_6034_(p.m_20185_(), 0, p.m_20189_() + 1);
        ItemStack station = other.m_21205_();
        // An empty station says "Empty" in its tooltip, and using it in the air only reports that
        // it is empty.
        assertEquals("Empty", said(GameActions.tooltip(station, other)));
        GameActions.useItem(other, InteractionHand.MAIN_HAND);
        assertEquals("The capture station is empty.", said(other.actionBar));

        // While p owns the XiaoAi, another player's station leaves it in place. After
        // m_21828_(other), the same use removes it into the station.
        GameActions.useOnEntity(other, InteractionHand.MAIN_HAND, x);
        assertFalse(x.m_213877_(), "another player's Xiao Ai stays");
        x.m_21828_(other);
        GameActions.useOnEntity(other, InteractionHand.MAIN_HAND, x);
        assertTrue(x.m_213877_());
        assertEquals("Xiao Ai captured!", said(other.actionBar));
        assertEquals("Holds a Xiao Ai", said(GameActions.tooltip(station, other)));
        // The stored CapturedEntity tag carries no Pos.
        assertFalse(station.m_41783_().m_128469_("CapturedEntity").m_128441_("Pos"));
        // A full station refuses a second XiaoAi, and a release is refused while another XiaoAi is
        // close.
        XiaoAiEntity second = xiaoAi(other, 0, 1);
        GameActions.useOnEntity(other, InteractionHand.MAIN_HAND, second);
        assertEquals("The capture station already holds a Xiao Ai.", said(other.actionBar));
        GameActions.useItem(other, InteractionHand.MAIN_HAND);
        assertEquals("Another Xiao Ai is too close.", said(other.actionBar));

        // 20 blocks away the release succeeds and the station's tag is gone entirely.
        other.m_6021_(other.m_20185_() + 20, 0, other.m_20189_());
        GameActions.useItem(other, InteractionHand.MAIN_HAND);
        assertEquals("Xiao Ai released!", said(other.actionBar));
        assertNull(station.m_41783_());
        // The released entity has a new UUID, is owned by other and passes m_21824_. Its attack
        // range of 32 shows card 1 came back with it.
        XiaoAiEntity back = other.m_9236_().m_45976_(XiaoAiEntity.class, other.m_20191_().m_82400_(1)).get(0);
        assertEquals(other, back.m_269323_());
        assertTrue(back.m_21824_());
        assertNotEquals(x.m_20148_(), back.m_20148_());
        assertEquals(32, back.getAttackRange(), "its cards work again after the release");
    }
}
