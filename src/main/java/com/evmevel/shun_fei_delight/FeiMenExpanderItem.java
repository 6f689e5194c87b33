package com.evmevel.shun_fei_delight;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Carried at login, each one grows the player's "curio" slots by one (FeiMenExpanderHandler).
 */
public class FeiMenExpanderItem extends Item {
    public FeiMenExpanderItem(Properties properties) {
        super(properties);
    }

    /**
     * The number of Fei Men expanders the player carries, over all inventory slots.
     */
    public static int getExpandCount(Player player) {
        return player.m_150109_().m_18947_(EvmeVelDelightMod.FEI_MEN_EXPANDER.get());
    }
}
