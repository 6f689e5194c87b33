// Stand-in for Minecraft's Sheep: shears take its wool once.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_29873_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22279_, 0.23); } // createAttributes

    public boolean m_29875_() { return sheared; } // isSheared
    public boolean m_6220_() { return m_6084_() && !sheared && !m_6162_(); } // readyForShearing
    /** shear: 1 to 3 white wool drop and the sheep is sheared. */
    public void m_5851_(net.minecraft.sounds.SoundSource source) {
        // The source is ignored here; Minecraft plays the shearing sound from it.
        sheared = true;
        int n = 1 + f_19796_.m_188503_(3);
        for (int i = 0; i < n; i++) m_19983_(new ItemStack(Items.f_41870_));
    }

    /**
     * Returns null here, so breeding makes no lamb; Minecraft's returns a lamb coloured from its
     * parents.
     */
    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("Sheared", sheared); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); sheared = tag.m_128471_("Sheared"); }
}
