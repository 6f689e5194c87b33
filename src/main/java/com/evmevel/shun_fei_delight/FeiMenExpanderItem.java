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
     * The number of FeiMenExpanderItems the player carries, over all inventory slots.
     */
    public static int getExpandCount(Player player) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() instanceof FeiMenExpanderItem) {
                count += player.m_150109_().m_8020_(i).m_41613_();
            }
        }
        return count;
    }
}
