// Stand-in for Minecraft's AgeableMob: a mob with an age that can have offspring.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other); // getBreedOffspring

    public int m_146764_() { return age; } // getAge
    /**
     * Only stores the value; Minecraft's also syncs the baby flag.
     */
    public void m_146762_(int a) { age = a; } // setAge
    @Override public boolean m_6162_() { return age < 0; } // isBaby
    @Override public void m_6863_(boolean baby) { age = baby ? -24000 : 0; } // setBaby

    /**
     * Minecraft also saves ForcedAge.
     */
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", age); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); age = tag.m_128451_("Age"); }
}
