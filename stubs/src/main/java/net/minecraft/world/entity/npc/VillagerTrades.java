// Stand-in for Minecraft's VillagerTrades: the trade lists of each profession by level.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<List<ItemListing>>> f_35627_ = new HashMap<>(); // TRADES

    public interface ItemListing {
        @Nullable MerchantOffer m_213663_(Entity trader, RandomSource random); // getOffer
    }
}
