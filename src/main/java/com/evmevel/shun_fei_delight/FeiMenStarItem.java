/*
 * An item with no behaviour of its own that stacks to 64 and shows epic rarity.
 */
package com.evmevel.shun_fei_delight;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FeiMenStarItem extends Item {

    public FeiMenStarItem() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC).m_41486_());
    }
}
