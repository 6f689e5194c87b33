/*
 * Presses the Yan Que Zhi Guang key for one player and checks pigs after each press: no effect
 * without Jian Lai; with it, the pig ahead drops from 10 to 4 health and Jian Lai goes on
 * cooldown; nothing happens during that cooldown; and with the Seven Shun ring and Hong Hu Zhi Zhi
 * added, a 10-health pig is finished off and marked with KEY_YQZ_HIT.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.Test;

/** The Yan Que Zhi Guang skill: the client's key sends packet 0, the server casts it. */
class YanQueZhiGuangTest {
    @Test
    void theKeyCastsTheBeamWhileJianLaiIsWornAndOffCooldown() {
        ModLoader.load(Dist.CLIENT);
        ServerPlayer p = GameActions.login("Caster");
        Pig ahead = Game.spawn(EntityType.f_20510_, p, 0, 5), aside = Game.spawn(EntityType.f_20510_, p, 6, 0);
        ahead.m_21557_(true);

        JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY.press();
        // Pigs start at 10 health, so an unchanged value means no cast reached the server.
        assertEquals(10, ahead.m_21223_(), "no packet without Jian Lai");
        assertFalse(p.m_36335_().m_41519_(JIAN_LAI.get()));

        assertTrue(GameActions.equipCurio(p, new ItemStack(JIAN_LAI.get())));
        JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY.press();
        assertEquals(4, ahead.m_21223_());
        assertTrue(ahead.m_6060_());
        assertEquals(1, ahead.m_21124_(TUMMY_PAIN.get()).m_19564_());
        assertEquals(10, aside.m_21223_(), "off the beam");
        assertTrue(p.m_36335_().m_41519_(JIAN_LAI.get()));
        // Jian Lai alone leaves no KEY_YQZ_HIT mark; the last check sees the mark once the Seven
        // Shun ring is also worn.
        assertFalse(ahead.getPersistentData().m_128471_(SevenShunRingItem.KEY_YQZ_HIT));

        JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY.press();
        assertEquals(4, ahead.m_21223_(), "nothing during the cooldown");

        // These 200 ticks must outlast the cooldown from the first cast, because the next press is
        // expected to hit.
        GameActions.tick(200);
        assertTrue(GameActions.equipCurio(p, new ItemStack(SEVEN_SHUN_RING.get())));
        top.theillusivec4.curios.api.CuriosApi.getSlotHelper().growSlotType("curio", 1, p); // as a Fei Men expander does
        assertTrue(GameActions.equipCurio(p, new ItemStack(HONG_HU_ZHI_ZHI.get())));
        Pig third = Game.spawn(EntityType.f_20510_, p, 0, 3);
        third.m_21557_(true);
        third.m_21153_(10);
        JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY.press();
        assertFalse(third.m_6084_() && third.m_21223_() > 0, "12 with Hong Hu Zhi Zhi");
        assertTrue(third.getPersistentData().m_128471_(SevenShunRingItem.KEY_YQZ_HIT));
    }
}
