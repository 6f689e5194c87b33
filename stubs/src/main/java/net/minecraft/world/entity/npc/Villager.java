// Stand-in for Minecraft's Villager: villager data, XP, its job site and offers built from the trade lists of its profession.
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
    @javax.annotation.Nullable private net.minecraft.core.BlockPos jobSite;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_35503_() { return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0); } // createAttributes

    @Override public boolean m_6785_(double distSqr) { return false; } // removeWhenFarAway: villagers stay
    public VillagerData m_7141_() { return villagerData; } // getVillagerData
    public void m_34375_(VillagerData d) { if (d.m_35571_() != villagerData.m_35571_()) offers = null; villagerData = d; } // setVillagerData
    /** getTypeName as Forge names it: entity.minecraft.villager.<profession path>, the namespace before the path for a mod's profession. */
    @Override public net.minecraft.network.chat.Component m_7755_() {
        var k = net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.getKey(villagerData.m_35571_());
        return k == null || m_8077_() ? super.m_7755_() : net.minecraft.network.chat.Component.m_237115_(m_6095_().m_20675_() + "." + ("minecraft".equals(k.m_135827_()) ? "" : k.m_135827_() + ".") + k.m_135815_());
    }
    public int m_7809_() { return villagerXp; } // getVillagerXp
    public void m_35546_(int xp) { villagerXp = xp; } // setVillagerXp

    /** getOffers: for every level up to the villager's, two listings drawn at random from that level's list of its profession
     *  (all of them when there are no more than two), as the game's updateTrades. */
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            Int2ObjectMap<List<VillagerTrades.ItemListing>> byLevel = VillagerTrades.f_35627_.get(villagerData.m_35571_());
            if (byLevel != null)
                for (int l = 1; l <= villagerData.m_35576_(); l++) {
                    List<VillagerTrades.ItemListing> listings = byLevel.getOrDefault(l, List.of());
                    java.util.Set<Integer> picked = new java.util.LinkedHashSet<>();
                    while (picked.size() < Math.min(2, listings.size())) picked.add(listings.size() > 2 ? m_217043_().m_188503_(listings.size()) : picked.size());
                    for (int i : picked) {
                        MerchantOffer o = listings.get(i).m_213663_(this, m_217043_());
                        if (o != null) offers.add(o);
                    }
                }
        }
        return offers;
    }

    /** An unemployed adult takes the profession of the nearest free job-site block within 48 blocks and claims it (the game's job-site acquiring, plainly). */
    @Override protected void m_8024_() {
        if (villagerData.m_35571_() != VillagerProfession.f_35585_ || m_6162_()) return;
        var near = m_9236_().placedBlocks().entrySet().stream()
                .filter(e -> e.getKey().m_123331_(m_20183_()) <= 48 * 48 && m_9236_().m_6443_(Villager.class, m_20191_().m_82400_(128), v -> e.getKey().equals(v.jobSite)).isEmpty())
                .sorted(java.util.Comparator.comparingDouble(e -> e.getKey().m_123331_(m_20183_()))).toList();
        for (var e : near)
            for (var poi : net.minecraftforge.registries.ForgeRegistries.POI_TYPES)
                for (VillagerProfession prof : net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS)
                    if (poi.m_148692_(e.getValue()) && prof.acquirableJobSite().test(net.minecraft.core.Holder.m_205709_(poi))) {
                        jobSite = e.getKey();
                        m_34375_(villagerData.m_35565_(prof));
                        return;
                    }
    }

    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return EntityType.f_20492_.m_20615_(level); }
}
