// Stand-in for Minecraft's AbstractHorse: a rideable animal that can be tamed and saddled.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.nbt.CompoundTag;

public abstract class AbstractHorse extends Animal {
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_30627_() { // createBaseHorseAttributes
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    public boolean m_30614_() { return tamed; } // isTamed
    public void m_30651_(boolean t) { tamed = t; } // setTamed
    /**
     * Always true here; Minecraft's can be saddled only when alive, adult and tamed.
     */
    public boolean m_6741_() { return true; } // isSaddleable
    public boolean m_35506_() { return true; } // a horse behaviour hook (unidentified) that the mod turns off
    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }

    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("Tame", tamed); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); tamed = tag.m_128471_("Tame"); }
}
