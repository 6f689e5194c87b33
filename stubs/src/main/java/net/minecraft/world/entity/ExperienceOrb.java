// Stand-in for Minecraft's ExperienceOrb: an amount of experience in the world.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) { this(EntityType.f_20570_, level); m_6034_(x, y, z); this.value = value; }

    public int m_20801_() { return value; } // getValue

    /**
     * One orb holds the whole amount, while Minecraft splits it into several orbs and merges them
     * with nearby ones.
     */
    public static void m_147082_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.phys.Vec3 pos, int amount) { level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, amount)); } // award

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { value = tag.m_128451_("Value"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Value", value); }
}
