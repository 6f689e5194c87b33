// Stand-in for Minecraft's ZombieVillager: keeps the villager data, trades and XP of the villager it was.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    private VillagerData villagerData = VillagerData.DEFAULT;
    private Tag tradeOffers;
    private int villagerXp;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return villagerData; } // getVillagerData
    public void m_34375_(VillagerData d) { villagerData = d; } // setVillagerData
    public void m_34411_(Tag offers) { tradeOffers = offers; } // setTradeOffers
    public Tag tradeOffers() { return tradeOffers; }
    public void m_34373_(int xp) { villagerXp = xp; } // setVillagerXp
    public int m_34374_() { return villagerXp; } // getVillagerXp
}
