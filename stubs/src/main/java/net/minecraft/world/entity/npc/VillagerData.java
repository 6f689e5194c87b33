// Stand-in for Minecraft's VillagerData: profession and level.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession profession, int level) {
    public static final VillagerData DEFAULT = new VillagerData(VillagerProfession.f_35585_, 1);

    public VillagerProfession m_35571_() { return profession; } // getProfession
    public int m_35576_() { return level; } // getLevel
    public VillagerData m_35565_(VillagerProfession p) { return new VillagerData(p, level); } // setProfession
    /**
     * There is no clamp here; Minecraft's keeps the level at least 1.
     */
    public VillagerData m_35561_(int l) { return new VillagerData(profession, l); } // setLevel
}
