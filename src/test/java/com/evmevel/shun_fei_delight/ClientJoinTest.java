/*
 * Loads the mod on the client side and checks what its client setup registered: renderers, a model
 * layer, a key, a menu screen and game-bus subscribers. It then builds a tooltip for a fake
 * logged-in player, to show that the subscribed handlers run and add their lines.
 */
package com.evmevel.shun_fei_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.ClientLoader;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.fml.loading.ModLoader;
import org.junit.jupiter.api.Test;

/** Loads the mod as a client: every file joined, the client registrations kept, and the game-bus subscribers reached. */
class ClientJoinTest {
    @Test
    void clientRegistrationsAndGameBusSubscribers() {
        ModLoader.Loaded mod = ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.m_91087_();

        // 21 of the mod's registered entity types must have a renderer.
        assertEquals(21, EvmeVelDelightMod.ENTITIES.getEntries().stream().filter(e -> mc.m_91290_().renderers.containsKey(e.get())).count());
        assertTrue(ClientLoader.LAYERS.containsKey(new ModelLayerLocation(new ResourceLocation(mod.modId(), "shiba_lion"), "main")));
        assertTrue(mc.keyMappings.contains(JianLaiKeyHandler.YAN_QUE_ZHI_GUANG_KEY));
        assertTrue(MenuScreens.SCREENS.containsKey(EvmeVelDelightMod.XIAO_AI_UPGRADE_MENU.get()));
        assertTrue(mod.subscribers().containsAll(List.of(ClientEventSubscriber.class, JianLaiKeyHandler.class, TooltipHandler.class, SevenShunHandler.class)));

        // TooltipHandler and SevenShunHandler (game bus) add their lines when the client builds a tooltip.
        List<Component> lines = GameActions.tooltip(new ItemStack(EvmeVelDelightMod.COOKED_FEI_MA_ROU.get()), GameActions.login("Steve"));
        // The tooltip must hold exactly these four lines in this order: the item name, then the
        // handlers' added lines.
        assertEquals(List.of("Cooked Fei Ma Rou", "Well done.", "Twice as filling as raw", "Smells of Fei Ma"), lines.stream().map(Component::getString).toList());
    }
}
