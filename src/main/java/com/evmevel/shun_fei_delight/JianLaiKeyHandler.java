/*
 * Client-side key handler that turns a press of YAN_QUE_ZHI_GUANG_KEY into a YanQueZhiGuangPacket
 * sent over EvmeVelDelightMod.CHANNEL. Before sending, it requires a local player and a
 * JianLaiItem among that player's equipped curios; otherwise the press is dropped.
 */
package com.evmevel.shun_fei_delight;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/**
 * 客户端按键监听：
 * <ul>
 *   <li>X（默认）— 燕雀之光</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight", value = Dist.CLIENT)
public class JianLaiKeyHandler {

    /**
     * Default binding is key code 88 of the KEYSYM type; the first string is the translation key
     * for the key's name and the last its category.
     */
    public static final KeyMapping YAN_QUE_ZHI_GUANG_KEY = new KeyMapping(
        "key.shun_fei_delight.yan_que_zhi_guang",
        InputConstants.Type.KEYSYM,
        88, // GLFW 键码：X
        "key.categories.shun_fei_delight"
    );

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // 燕雀之光：X 激活（仅装备剑来时可用），发包到服务端执行
        if (YAN_QUE_ZHI_GUANG_KEY.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;
            Player player = mc.f_91074_;
            // This check runs only on the client and filters presses before any packet is built.
            if (!hasJianLai(player)) return;
            EvmeVelDelightMod.CHANNEL.sendToServer(new YanQueZhiGuangPacket());
        }
    }

    /**
     * Scans every equipped curio slot for a JianLaiItem; a missing curios inventory or no match
     * gives false.
     */
    private static boolean hasJianLai(Player player) {
        Optional<ICuriosItemHandler> curiosInv =
            CuriosApi.getCuriosInventory(player).resolve();
        if (curiosInv.isPresent()) {
            IItemHandlerModifiable stacks = curiosInv.get().getEquippedCurios();
            for (int i = 0; i < stacks.getSlots(); i++) {
                if (stacks.getStackInSlot(i).m_41720_() instanceof JianLaiItem) return true;
            }
        }
        return false;
    }
}
