// Stand-in for Minecraft's Villager: villager data, XP and offers built from the trade lists of its profession.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData villagerData = VillagerData.DEFAULT;
    private int villagerXp;
    private MerchantOffers offers;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_35503_() { return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0); } // createAttributes

    public VillagerData m_7141_() { return villagerData; } // getVillagerData
    public void m_34375_(VillagerData d) { if (d.m_35571_() != villagerData.m_35571_()) offers = null; villagerData = d; } // setVillagerData
    public int m_7809_() { return villagerXp; } // getVillagerXp
    public void m_35546_(int xp) { villagerXp = xp; } // setVillagerXp

    /** getOffers: the offers of every level up to the villager's, from the trade lists of its profession. */
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            Int2ObjectMap<List<VillagerTrades.ItemListing>> byLevel = VillagerTrades.f_35627_.get(villagerData.m_35571_());
            if (byLevel != null)
                for (int l = 1; l <= villagerData.m_35576_(); l++)
                    for (VillagerTrades.ItemListing listing : byLevel.getOrDefault(l, List.of())) {
                        MerchantOffer o = listing.m_213663_(this, m_217043_());
                        if (o != null) offers.add(o);
                    }
        }
        return offers;
    }

    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return EntityType.f_20492_.m_20615_(level); }
}
