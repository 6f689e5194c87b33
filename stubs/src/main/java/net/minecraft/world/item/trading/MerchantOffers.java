// Stand-in for Minecraft's MerchantOffers: a trader's list of offers.
package net.minecraft.world.item.trading;

import java.util.ArrayList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class MerchantOffers extends ArrayList<MerchantOffer> {
    public CompoundTag m_45388_() { // createTag
        CompoundTag t = new CompoundTag();
        ListTag l = new ListTag();
        forEach(o -> l.add(o.m_45388_()));
        t.m_128365_("Recipes", l);
        return t;
    }
}
