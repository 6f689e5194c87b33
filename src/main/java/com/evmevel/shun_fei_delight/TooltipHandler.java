/*
 * Adds translated tooltip lines to eleven of the mod's items. It compares the hovered stack's item
 * by identity with each registered object. Three items get a gray line and then a dark-green line
 * whose key ends in ".detail". Two items get a single gray line, and the six FU_CARD items get a
 * single red line. The checks are separate ifs, and each appends to the end of the existing
 * tooltip list.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler on the Forge event bus, so onItemTooltip receives
 * every ItemTooltipEvent without manual registration.
 */
@Mod.EventBusSubscriber(modid = "shun_fei_delight")
public class TooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Matching uses only the Item, so stacks of any size or NBT get the same lines.
        Item item = stack.m_41720_();

        // Two-line pattern: a gray summary key, then the same key with ".detail" in dark green.
        // The same pattern is used for DUAN_SHI_XIONG_ROCKET and FEI_MEN_EXTRACT.
        if (item == EvmeVelDelightMod.COOKED_FEI_MA_ROU.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.cooked_fei_ma_rou")
                    .m_130940_(ChatFormatting.GRAY));
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.cooked_fei_ma_rou.detail")
                    .m_130940_(ChatFormatting.DARK_GREEN));
        }

        // A single gray line with no detail key, as for FEI_BA_TOMATO below.
        if (item == EvmeVelDelightMod.FEI_BA_FEN_QIAN.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fei_ba_fen_qian")
                    .m_130940_(ChatFormatting.GRAY));
        }

        if (item == EvmeVelDelightMod.DUAN_SHI_XIONG_ROCKET.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.duan_shi_xiong_rocket")
                    .m_130940_(ChatFormatting.GRAY));
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.duan_shi_xiong_rocket.detail")
                    .m_130940_(ChatFormatting.DARK_GREEN));
        }

        if (item == EvmeVelDelightMod.FEI_MEN_EXTRACT.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fei_men_extract")
                    .m_130940_(ChatFormatting.GRAY));
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fei_men_extract.detail")
                    .m_130940_(ChatFormatting.DARK_GREEN));
        }

        // FEI_BA_TOMATO is the item that TomatoHarvestHandler drops from mature tomato crops.
        if (item == EvmeVelDelightMod.FEI_BA_TOMATO.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fei_ba_tomato")
                    .m_130940_(ChatFormatting.GRAY));
        }

        // FU CARD 说明
        if (item == EvmeVelDelightMod.FU_CARD_JIAN_LAI.get()) {
            // Every card gets one red line whose key is the card's registry-style name after
            // "tooltip.shun_fei_delight.". Adding a card means adding another check in this style.
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_jian_lai")
                    .m_130940_(ChatFormatting.RED));
        }
        if (item == EvmeVelDelightMod.FU_CARD_YAN_QUE.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_yan_que")
                    .m_130940_(ChatFormatting.RED));
        }
        if (item == EvmeVelDelightMod.FU_CARD_JI_SEN_MO.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_ji_sen_mo")
                    .m_130940_(ChatFormatting.RED));
        }
        if (item == EvmeVelDelightMod.FU_CARD_YANG_FEI_SAI.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_yang_fei_sai")
                    .m_130940_(ChatFormatting.RED));
        }
        if (item == EvmeVelDelightMod.FU_CARD_BU_YAO_LIAN.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_bu_yao_lian")
                    .m_130940_(ChatFormatting.RED));
        }
        if (item == EvmeVelDelightMod.FU_CARD_YE_BU_YAO_QU_SOU.get()) {
            event.getToolTip().add(Component.m_237115_("tooltip.shun_fei_delight.fu_card_ye_bu_yao_qu_sou")
                    .m_130940_(ChatFormatting.RED));
        }
    }
}
