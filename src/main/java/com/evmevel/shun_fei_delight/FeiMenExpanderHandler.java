package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * On server login, grows the player's curio slots to one more for each FeiMenExpanderItem carried,
 * counting the ones a past login already added.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class FeiMenExpanderHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        Player player = event.getEntity();
        // The grown slots stay with the player from one login to the next (and through death), so
        // only expanders beyond those already counted grow more.
        int granted = SevenShunRingItem.getPersistedInt(player, "fei_men_expanded");
        int count = FeiMenExpanderItem.getExpandCount(player) - granted;
        if (count <= 0) return;

        // Runs as a later task on the server executor rather than inside the login event.
        player.m_20194_().execute(() -> {
            CuriosApi.getSlotHelper().growSlotType("curio", count, player);
            SevenShunRingItem.setPersistedInt(player, "fei_men_expanded", granted + count);
        });
    }
}
