/*
 * Curse item for index 1 whose reversal hook hands the player to
 * SevenShunHandler.grantReverseOneHp.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.player.Player;

/**
 * 海克斯・菲门警脆：逆转时授予 +1 ❤。
 */
public class HaiKeSiFeiMenJingCuiItem extends ReverseCurseItem {

    @Override
    protected int curseIndex() { return 1; }

    @Override
    protected void onReverse(Player player) {
        SevenShunHandler.grantReverseOneHp(player);
    }
}
